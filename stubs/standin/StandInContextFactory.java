package standin;

import java.lang.reflect.Proxy;
import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.naming.Context;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NameNotFoundException;
import javax.naming.OperationNotSupportedException;
import javax.naming.spi.InitialContextFactory;

/**
 * Stand-in for the application server's naming service (JNDI), for tests and examples only: named
 * by stubs/jndi.properties, every initial context shares one set of bindings. bind keeps an object
 * under a name, lookup returns it, and a name that is not bound gives NameNotFoundException.
 */
public class StandInContextFactory implements InitialContextFactory {

	private static final Map<String, Object> BOUND = new ConcurrentHashMap<>();

	@Override
	public Context getInitialContext(Hashtable<?, ?> environment) {
		return (Context) Proxy.newProxyInstance(StandInContextFactory.class.getClassLoader(), new Class<?>[] { Context.class },
				(proxy, method, args) -> {
					String name = args == null || args.length == 0 ? null : String.valueOf(args[0]);
					switch (method.getName()) {
					case "bind":
						if (BOUND.putIfAbsent(name, args[1]) != null) {
							throw new NameAlreadyBoundException(name);
						}
						return null;
					case "lookup":
						Object bound = BOUND.get(name);
						if (bound == null) {
							throw new NameNotFoundException(name + " is not bound");
						}
						return bound;
					default:
						throw new OperationNotSupportedException(method.getName());
					}
				});
	}

}
