package com.cyteno.util.seguranca.filter;

import com.cyteno.util.seguranca.callback.WISCallbackHandler;
import com.cyteno.util.seguranca.configuration.WISConfiguration;

import java.io.IOException;

import javax.security.auth.Subject;
import javax.security.auth.login.LoginContext;
import javax.security.auth.login.LoginException;
import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;

/**
 * O filtro <code>AuthenticationFilter</code> è utilizado<br>
 * para verificar se o usuario esta autenticado ou nao<br>
 * pela verificaçao do subject<br>
 * que é armazenado na secçao.<br>
 */
public class AuthenticationFilter implements Filter {

 // Criado para o log4j.
 private static String CLASS_NAME = AuthenticationFilter.class.getName();

 private static Logger LOGGER = Logger.getLogger(CLASS_NAME);

 // Define a subject key pelo qual o subject é restaurado da secçao
 private static final String DEFAULT_SUBJECT_KEY = "subject";

 // nome da aplicaçao pra autenticaçao definida
 // na configuraçao JAAS
 private String appName;

 // chave da chave da secçao
 private String subjectKey;

 /**
  * init method of the Filter Interface
  *
  * @param <code>FilterConfig</code> Filterconfig.
  * @throws <code>ServletException</code> .
  */
 public void init(FilterConfig config ) throws ServletException {

        // definir o nome da app de autenticaçao dos steup de parametros
        appName = config.getServletContext().getInitParameter("appName");

        // definir o nome do chave do subject dos steup de parametros
        subjectKey = config.getServletContext().getInitParameter("subjectKey");

        // usa a chave padrao se nao foi definida
        if (subjectKey == null) {
         subjectKey = DEFAULT_SUBJECT_KEY;
        }

        // começar a configuraçao
        WISConfiguration.init();
  }

 /**
  * doFilter method, é chamado a cada requisiçao que passa pelo filtro.
  *
  * @param <code>ServletRequest</code> request.
  * @param <code>ServletResponse</code> response.
  * @param <code>FilterChain</code> chain.
  * @throws <code>ServletException</code>.
  * @throws <code>IOException</code>.
  */
 public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain ) throws IOException, ServletException {
  // Cast the request n response
  HttpServletRequest httpRequest = (HttpServletRequest)request;
  HttpServletResponse httpResponse = (HttpServletResponse)response;

  HttpSession session = httpRequest.getSession();

  if ( !session.isNew() ) {
 Subject subjectInSession =
   (Subject)httpRequest.getSession().getAttribute( subjectKey );

  // se subject é null verificar para fazer uma operaçao de autentica
  if ( subjectInSession == null ) {
   LoginContext ctx = null;
   try {

      // Cria o callback handler com a request e a response
      WISCallbackHandler wisCallback = new WISCallbackHandler( httpRequest,
            httpResponse );

      // Login na aplicação de autenticaçao.
      ctx = new LoginContext ( appName, wisCallback);
      ctx.login();

      // receber o Subject.
      Subject subj = ctx.getSubject();

      // armazena-o na secçao.
      httpRequest.getSession().setAttribute( subjectKey, subj );

   } catch (LoginException le) {
    LOGGER.error(new StringBuffer("LoginException - Erro ao verificar a autenticação do usuário.\nException: ").append(le).toString());
   }
  }
  } else {
   request.setAttribute("sessaoExpirada", "A sessão expirou. Efetue o login novamente.");
  }
  // Passar a request para o proximo filtro no chain
  chain.doFilter( httpRequest, httpResponse );
 }

 /**
  * destroy method é parte do Filter Interface.
  */
 public void destroy() {
 }
}
