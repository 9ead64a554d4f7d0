/*
 * Implements a JAAS login module that checks a user against a database and, on success, loads that
 * user's roles, profile and system functions onto the Subject. login gathers name, password and an
 * access-principal flag through the callback handler, then sets authenticated; commit reads that
 * flag to add role and user principals plus a UserPerfilCredential, and logout removes what commit
 * added. Each query text comes from the wisjaas resource bundle loaded in initialize, and every
 * connection is borrowed from PoolConexoes and returned in a finally block.
 */
package com.cyteno.util.seguranca.loginmodule;

import com.cyteno.util.Utilidades;
import com.cyteno.util.db.PoolConexoes;
import com.cyteno.util.seguranca.callback.AccessUserPrincipalCallback;
import com.cyteno.util.seguranca.credential.UserPerfilCredential;
import com.cyteno.util.seguranca.principals.RolePrincipal;
import com.cyteno.util.seguranca.principals.UserPrincipal;

import java.io.IOException;
import java.security.Principal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.security.auth.Subject;
import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.UnsupportedCallbackException;
import javax.security.auth.login.LoginException;
import javax.security.auth.spi.LoginModule;

import org.apache.log4j.Logger;

public class WISLoginModule implements LoginModule {

 private static final String CLASS_NAME = WISLoginModule.class.getName();

 private static final Logger logger = Logger.getLogger(CLASS_NAME);

 private Subject subject;
 private CallbackHandler callbackHandler;
 /**
  * Empty defaults until initialize replaces them with the maps the LoginContext passes in.
  */
 private Map sharedState = Collections.EMPTY_MAP;
 private Map options = Collections.EMPTY_MAP;

 /**
  * Principals put on the Subject by the last commit; logout removes exactly these.
  */
 private Set principalsAdded;

 private boolean authenticated;

 private String username;
 private String password;

 private boolean accessUserPrincipal;

 /**
  * Static, so every instance shares the bundle last loaded by initialize; the lookup methods read
  * their SQL from it by key.
  */
 private static ResourceBundle resources;

 public void initialize(Subject subject, CallbackHandler callbackHandler, Map sharedState, Map options) {
  this.subject = subject;
  this.callbackHandler = callbackHandler;
  this.sharedState = sharedState;
  this.options = options;
 	resources = ResourceBundle.getBundle("wisjaas");
 }

 public boolean login() throws LoginException {
  NameCallback nameCB = new NameCallback("username");
  PasswordCallback passwordCB = new PasswordCallback("password",false);
  AccessUserPrincipalCallback accessUserPrincipalCB = new AccessUserPrincipalCallback(null);
  Callback[] callbacks = new Callback[]{ nameCB, passwordCB,accessUserPrincipalCB};

  try {
   // Either failure from the handler is wrapped in a LoginException with the original as cause, so
   // callers see only login failures.
   callbackHandler.handle(callbacks);
  } catch (IOException e) {
   LoginException ex = new LoginException("IOException logging in.");
   ex.initCause(e);
   logger.fatal("IOException logging in.", e);
   throw ex;
  } catch (UnsupportedCallbackException e) {
   String className = e.getCallback().getClass().getName();
   LoginException ex = new LoginException(new StringBuffer(className).append(" is not a supported Callback.").toString());
   ex.initCause(e);
   logger.fatal(new StringBuffer(className).append(" is not a supported Callback ").toString(), e);
   throw ex;
  }

  username = nameCB.getName();
  // The password is hashed with Utilidades.criptoPassword before comparison, so the stored value
  // must be in the same form; a null password leaves the field unchanged.
  if (passwordCB.getPassword()!= null){
		  password = Utilidades.criptoPassword(String.valueOf(passwordCB.getPassword()));
  }

  accessUserPrincipal = accessUserPrincipalCB.getAccessUserPrincipal();
  // In access-by-principal mode the callback's user name replaces the typed one and login succeeds
  // without the database check.
  if (accessUserPrincipal){
	  username = accessUserPrincipalCB.getUserName();
	  password = Utilidades.criptoPassword(String.valueOf(accessUserPrincipalCB.getUserName()));
	  authenticated = true ;
  }else {
	  validadeUser(username, password);
  }
  // A false result does not throw; commit then returns false and adds nothing.
  return authenticated;
 }

 public boolean commit() throws LoginException {
  // Nothing is added to the Subject when login failed, so a later logout has no principals to
  // remove.
  if ( ! authenticated ) {
  	logger.info(new StringBuffer("O usuário ").append(username).append(" não foi autenticado").toString());
   return false;
  }

  // lookupRoles returns a fresh mutable set, which is why the fixed role and user principals can
  // be added to it.
  Set principals = lookupRoles(username);

  	// Every authenticated user also gets the role logado, besides the roles read from the
  	// database.
  	RolePrincipal roleP = new RolePrincipal("logado");

  UserPrincipal userP = new UserPrincipal(getUsername());

  principals.add(roleP);
  principals.add(userP);

  // grupos funções do sistema
  UserPerfilCredential userPerfilCred = new UserPerfilCredential(lookupFunctions(username), lookupPerfil(username));
  // The credential built above needs a profile row, since a null profile makes
  // UserPerfilCredential throw NullPointerException before this add; lookupFunctions may return an
  // empty map.
  subject.getPublicCredentials().add(userPerfilCred);

  logger.info(new StringBuffer("Loaded Principals ").append(principals).toString());

  subject.getPrincipals().addAll(principals);
  // Kept as a separate copy so logout can remove just these principals even if others join the
  // Subject later.
  principalsAdded = new HashSet();
  principalsAdded.addAll(principals);
  return true;
 }

 /**
  * Runs the lookupRolesByUsername query with the user name as its only parameter and turns each
  * first-column value into a RolePrincipal; duplicate names collapse in the set, and no rows gives
  * an empty set. Any exception, not only SQL ones, becomes a LoginException.
  */
 private synchronized Set lookupRoles(String username) throws LoginException {
  Set principals = new HashSet();

  Connection conn = null;
  PreparedStatement pstmt = null;
  ResultSet rs = null;

  try {
  conn = (Connection)PoolConexoes.getInstancia().getRecurso();

  String sql = resources.getString("lookupRolesByUsername");
  pstmt = conn.prepareStatement(sql);
  pstmt.setString(1, username);
  rs = pstmt.executeQuery();

  while(rs.next()) {
  Principal p = new RolePrincipal(rs.getString(1));
  principals.add(p);
  }
  return principals;
  } catch(Exception e) {
   LoginException ex = new LoginException(new StringBuffer("SQLException logging in user ").append(username).toString());
   ex.initCause(e);
   logger.fatal(new StringBuffer("SQLException logging in user ").append(username).toString(), e);
   throw ex;
  } finally {
 		PoolConexoes.reciclaRecursos(conn, pstmt, rs);
  }
 }

 private synchronized Map lookupFunctions(String username) throws LoginException {
  Connection conn = null;
  PreparedStatement pstmt = null;
  ResultSet rs = null;
  Map mapFunctions = new HashMap();

  try {
  conn = (Connection)PoolConexoes.getInstancia().getRecurso();

  String sql = resources.getString("lookupFuncoesSistema");
  pstmt = conn.prepareStatement(sql);
  pstmt.setString(1, username);
  rs = pstmt.executeQuery();
  while(rs.next()) {
  // Each function name maps to itself, so the map works as a set keyed by name; a repeated name
  // keeps one entry.
  mapFunctions.put(rs.getString(1),rs.getString(1));
  }
  return mapFunctions;
  } catch(Exception e) {
  logger.fatal("SQLException ao pegar as funções do sistema", e);
  LoginException ex = new LoginException("SQLException ao pegar as funções do sistema");
  ex.initCause(e);
  throw ex;
  } finally {
			PoolConexoes.reciclaRecursos(conn, pstmt, rs);
  }
 }

 private synchronized String lookupPerfil(String username) throws LoginException {
  Connection conn = null;
  PreparedStatement pstmt = null;
  ResultSet rs = null;
  String perfil = null;
  try {
  conn = (Connection)PoolConexoes.getInstancia().getRecurso();

  String sql = resources.getString("lookupPerfilUsuario");

  pstmt = conn.prepareStatement(sql);
  pstmt.setString(1, username);
  rs = pstmt.executeQuery();
  // Only the first row is read; with no row the profile stays null.
  if (rs.next()) {
  	perfil = rs.getString(1);
  }
  } catch(Exception e) {
  logger.fatal("SQLException ao pegar as funções do sistema", e);
  LoginException ex = new LoginException("SQLException ao pegar as funções do sistema");
  ex.initCause(e);
  throw ex;
  } finally {
 		PoolConexoes.reciclaRecursos(conn, pstmt, rs);
  }
   return perfil;
 }

 /**
  * Clears the login state so authenticated is false afterwards; principals already on the Subject
  * are not touched.
  */
 public boolean abort() throws LoginException {
  username = null;
  password = null;
  authenticated = false;
 return true;
 }

 public boolean logout() throws LoginException {
  // The check skips removal when commit never ran; the removal takes every UserPerfilCredential on
  // the Subject, not just the one this module added.
  if (principalsAdded != null && !principalsAdded.isEmpty()) {
      subject.getPrincipals().removeAll(principalsAdded);
      subject.getPublicCredentials().removeAll(subject.getPublicCredentials(UserPerfilCredential.class));
  }
  return true;
 }

 /**
  * Sets authenticated from the getPasswordByUsername row: column 1 is the stored password, column
  * 2 the active flag, and only flag S can pass. With no row, or an inactive user, authentication
  * is false.
  */
 private void validadeUser(String pUsername,String pPassword) throws LoginException{
  Connection conn = null;
  PreparedStatement pstmt = null;
  ResultSet rs = null;
  try {
  conn = (Connection)PoolConexoes.getInstancia().getRecurso();
  String sql = resources.getString("getPasswordByUsername");
  pstmt = conn.prepareStatement(sql);
  pstmt.setString(1, pUsername);
  rs = pstmt.executeQuery();

  if(rs.next()) {
   String storedPassword = rs.getString(1);
   String flagAtivo =  rs.getString(2);

   // A null flag throws here and is reported as a LoginException by the catch below.
   if (flagAtivo.equals("S")){
    if (storedPassword == null && pPassword == null){
      authenticated = true;
    }else if(storedPassword != null && storedPassword.equals(pPassword)){
   authenticated = true;
    }else {
      authenticated = false;
    }
   }else{
   	authenticated = false;
   }
  } else {
  authenticated = false;
  }
  } catch(Exception e) {
   logger.fatal(new StringBuffer("SQLException logging in user ").append(username).toString(), e);
  LoginException ex = new LoginException(new StringBuffer("SQLException logging in user ").append(username).toString());
   ex.initCause(e);
   throw ex;
 } finally {
  PoolConexoes.reciclaRecursos(conn, pstmt, rs);
 }
 }

 protected boolean isAuthenticated() {
  return authenticated;
 }

 protected Subject getSubject() {
  return subject;
 }

 protected Set getPrincipalsAdded() {
  return principalsAdded;
 }

 protected String getUsername() {
  return username;
 }
}
