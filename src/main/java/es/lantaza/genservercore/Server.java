package es.lantaza.genservercore;

import com.google.gson.Gson;

import es.lantaza.genservercore.comunication.Communication;
import es.lantaza.genservercore.data.Data;
import es.lantaza.genservercore.gson.GsonCommunicationProcessor;
import es.lantaza.genservercore.operations.OperationTemplate;
import es.lantaza.genservercore.operations.exceptions.OperationException;
import es.lantaza.genservercore.operations.info.OperationData;

import java.lang.reflect.Constructor;
import java.util.Map;

/**
 * This class represents and realizes the operations
 * of the server to be delivered the client response
 * of a result of them.
 * <br/>To works, an operation is mapped to a class operation,
 * so this class, reflectively creates the right class operation
 * with the correct data.
 *
 * @see Communication
 * @see OperationTemplate
 * @see OperationData
 */
public class Server {

    private Gson gson = null;
    private Map<Integer, String> operationChain = null;

    /**
     * Contructor to use to configure this server with
     * the operation chain.
     *
     * @param operationChain An {@link Map} containing the
     *                       operation codes and its implementation
     *                       class.
     * @see OperationTemplate
     */
    public Server(Map<Integer, String> operationChain) {
        this.operationChain = operationChain;
        gson = GsonCommunicationProcessor.getInstance().gson;
    }

    /**
     * This method represents the operate
     * of a operation.
     * <br/>Creates the specific operation class from its
     * code to get its {@link OperationData} class name
     * (via {@link OperationTemplate#getOperationDataClassName()}).
     * Then it will create an instance of {@link OperationData}
     * to be used for realizing the specific operation
     * (see {@link OperationTemplate#doWork(OperationData)}).
     *
     * @param opData A string representing a object of the class {@link Communication}.
     * @return The result of the operation.
     * @throws OperationException If any error occurs.
     */
    public String operate(String opData) throws OperationException {

        try {
            Communication comunication = gson.fromJson(opData, Communication.class);

            String clzz = operationChain.get(comunication.getOperation());
            Class<?> op = Class.forName(clzz);

            Constructor<?> cOp = op.getConstructor(String.class);

            OperationTemplate opT = (OperationTemplate) cOp.newInstance(comunication.getToken());
            String clazzOpData = opT.getOperationDataClassName();
            Class<?> opDataTemplate = Class.forName(clazzOpData);
            Constructor<?> c = opDataTemplate.getConstructor(Data.class);
            OperationData opDataObj = (OperationData) c.newInstance(comunication.getObject());

            return opT.doWork(opDataObj);

        } catch (Exception e) {
            throw new OperationException("GENSRVCORE: Operation Exception [" + e.getMessage() + "]", e);
        }
    }
}
