package es.lantaza.genservercore.comunication;

/**
 * This class represents the mechanism to delegate
 * any login verification.
 */
public abstract class LoginCheck {
	
	protected String token = null;
	
	public LoginCheck(String token){
		this.token = token;		 
	}
	
	/**
	 * Checks from a specific project the login
	 * when a client operation comes.
	 * To check these, initialization and post check
	 * are acomplished.
	 * 
	 * @return TRUE if is logged, otherwise FALSE.
	 * @throws Exception If any error happens.
	 */
	public boolean isLogged() throws Exception{		
	
		boolean res = false;		
		if(token!=null && token.length()>0){			
			res = doCheck();					
		}else{			
			return false;
		}		
		return res;
	}
	
	private boolean doCheck() throws Exception{
		
		boolean res = false;
		
		initialization();		
		res = loginCheckImpl();
		postLoginCheck();
	
		return res;
	}
	
	/////////////////////////////////////////////////////////
	//////// Template methods
	////////////////////////////////////////////////////////
	
	/**
	 * Implementation of the login check to implement
	 * depending on the desired project.
	 * 
	 * @return TRUE if the client is logged in the system,
	 * otherwise false.
	 * @throws Exception If any error happens.
	 */
	protected abstract boolean loginCheckImpl() throws Exception;

    /**
     * Method invoked before doing any type of action at the login implementation level.
     */
    protected abstract void initialization();

    /**
     * Method invoked after attempting the login validation procedure.
     */
    protected abstract void postLoginCheck();

}
