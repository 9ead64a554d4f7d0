/*
 * Answers JAAS login callbacks from the current HTTP request. The user name and password come from
 * request parameters whose names are read from servlet context init parameters.
 * AccessUserPrincipalCallback is filled from the container's user principal or, failing that, from
 * a "UserPrincipal" session attribute. The constructor needs a live request, and handle can then
 * be called to fill each callback it recognizes, in array order.
 */
package com.cyteno.util.seguranca.callback;

import java.io.IOException;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.UnsupportedCallbackException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;

public class WISCallbackHandler implements CallbackHandler {
	
	/** The logger. */
	private static Logger LOGGER = Logger.getLogger(WISCallbackHandler.class.toString());

    /** The request. */
    private HttpServletRequest request;
    
    /** The response. */
    private HttpServletResponse response;
    
    /** The session. */
    private HttpSession session;
    
    /** The username field. */
    private String usernameField;
    
    /** The password field. */
    private String passwordField;

    /**
     * Instantiates a new wIS callback handler.
     *
     * @param request the request
     * @param response the response
     */
    public WISCallbackHandler(HttpServletRequest request, HttpServletResponse response) {
        this.request = request;
        this.response = response;
        // getSession(true) creates a session when none exists, so session is never null afterwards
        // and handle can read its attributes.
        this.session = request.getSession(true);
        // The parameter names are read once here, and every later call to handle looks up the
        // request parameters under these names.
        this.usernameField = session.getServletContext().getInitParameter("usernameField");
        this.passwordField = session.getServletContext().getInitParameter("passwordField");
    }

    /* (non-Javadoc)
     * @see javax.security.auth.callback.CallbackHandler#handle(javax.security.auth.callback.Callback[])
     */
    public void handle(Callback[] callbacks) throws IOException, UnsupportedCallbackException {
        // Callbacks of any other type are skipped without error, so this loop never throws
        // UnsupportedCallbackException.
        for (int i = 0; i < callbacks.length; i++) {
            if (callbacks[i] instanceof NameCallback) {
                NameCallback nc = (NameCallback)callbacks[i];
                String username = request.getParameter(usernameField);
                // An absent parameter and an empty one both give a null name, so the login module
                // sees no name instead of "".
                if (username == null || username.equals("")) {
                    nc.setName(null);
                } else {
                	nc.setName(username);
                }
            } else if (callbacks[i] instanceof PasswordCallback) {
                PasswordCallback pc = (PasswordCallback)callbacks[i];
                String password = request.getParameter(passwordField);
                // The password follows the same null-or-empty rule; otherwise its characters are
                // copied into a new char array for the callback.
                if (password == null || password.equals("")) {
                    pc.setPassword(null);
                } else {
                	pc.setPassword(password.toCharArray());
                }
                
            } else if (callbacks[i] instanceof AccessUserPrincipalCallback) {
                AccessUserPrincipalCallback acId = (AccessUserPrincipalCallback)callbacks[i];
                // get WIS access user principal
                boolean accessUserPrincipal = request.getUserPrincipal() != null || session.getAttribute("UserPrincipal") != null;
                acId.setAccessUserPrincipal(accessUserPrincipal);
                if (accessUserPrincipal) {
                  
                	  // The request principal takes priority over the session attribute, and the
                	  // check above guarantees that at least one of them is non-null here.
                	  String userPrincipal = (request.getUserPrincipal() != null) ? request.getUserPrincipal().getName() : session.getAttribute("UserPrincipal").toString();
                      
                	  String userName = "";
                	  
                	  // Takes the text after "cn=" up to the next comma or semicolon only when "cn=" and
                	  // ";" both appear, so "cn=abc,ou=x;y" gives "abc". Any other name is used whole.
                	  if (userPrincipal.indexOf("cn=")!= -1 && userPrincipal.indexOf(";")!= -1)
                	  		userName = userPrincipal.substring(userPrincipal.indexOf("cn=")+3).split("[,;]")[0];
                	  else
  				    	  userName = userPrincipal;
                	  
                	  acId.setUserName(userName);
                	  
                }
            }
        }
    }

    
}
