/*
 * A JSTL conditional tag that shows a page only to users whose session Subject has every listed
 * role. For each comma-separated role, condition calls checkPrincipalsInSubject, which matches the
 * role against the Subject's principals. When perfil or funcao are set, it also checks them
 * against the Subject's UserPerfilCredential public credentials. doEndTag evaluates condition
 * again. When that fails, it forwards to a configured page and skips the rest of the page.
 */
package com.cyteno.util.seguranca.tag;

import com.cyteno.util.seguranca.credential.UserPerfilCredential;

import java.io.IOException;
import java.security.Principal;
import java.util.Iterator;
import java.util.Set;

import javax.security.auth.Subject;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.jstl.core.ConditionalTagSupport;

@SuppressWarnings( {"rawtypes","unchecked"})
public class AuthenticTag
    extends
       ConditionalTagSupport {

	  private String roles;
	  
	  private String perfil;
	  
	  private String funcao;
	  
	  //Chama o método antes de deixar o usuário ver a página
	  @Override
	protected boolean condition() throws JspTagException {
    	
    	boolean canSeePage = false;
    	
    	// All roles must pass, and the loop stops at the first that fails, so "admin, gestor"
    	// needs both. Each call also repeats the perfil and funcao checks.
    	String[] arrayRoles = this.getRoles().split(",");
	    for(int i = 0; i < arrayRoles.length; i++){
	      String roleName = arrayRoles[i];
	      canSeePage = this.checkPrincipalsInSubject(roleName.trim());
	      if(canSeePage){
	        canSeePage = true;
	      }else{
	        canSeePage = false;
	        break;
	      }
	    }
        return canSeePage;
    }
    
	// Returns true when the Subject has a principal named roleName, compared ignoring case, and
	// when the perfil and funcao attributes that are set also match.
	private boolean checkPrincipalsInSubject(String roleName) {

	    HttpSession session = pageContext.getSession();
	    ServletContext context = pageContext.getServletContext();

	    // The context init parameter subjectKey names the session attribute that holds the
	    // Subject. With no Subject there, every flag stays false and access is denied.
	    String subjectKey = context.getInitParameter("subjectKey");
	    Subject subject = (Subject)session.getAttribute(subjectKey);
	    boolean hasRole = false;
	    boolean hasPerfil = false;
	    boolean hasFuncao = false;
	    boolean hasAcesso = false;
	    
	    if (subject != null) {
	      Set principals = subject.getPrincipals();
	      Iterator iter = principals.iterator();
	      while (iter.hasNext()) {
	       Principal principal = (Principal) iter.next();
	        if(principal.getName().equalsIgnoreCase(roleName)){
	          hasRole = true;
	          break;
	        }
	      }
	      
	      // hasPerfil and hasFuncao stay true once any credential matches, so a perfil match and a
	      // funcao match may come from different credentials.
	      Set setUserPerfil = subject.getPublicCredentials(UserPerfilCredential.class);                        		  
	      	
	      Iterator iter1 = setUserPerfil.iterator();
	      while (iter1.hasNext()) {
	    	  
	    	  UserPerfilCredential userPerfilcred = (UserPerfilCredential)iter1.next();
	    	  if(perfil!=null)
	    		 if(userPerfilcred.getPerfil().equalsIgnoreCase(this.getPerfil().trim())){
	    			 hasPerfil = true;
	    		 }
	    	  
	    	  if(funcao != null){
	    		String[] arrayFuncoes = this.getFuncao().split(",");
	    	    // fault counts listed funcoes missing from this credential's funcoesSistema keys,
	    	    // and one present funcao is enough. For "a,b,c" with only b present, fault is 2,
	    	    // which is below 3, so hasFuncao becomes true.
	    	    int fault = 0;
	    		
	    		for(int i = 0; i < arrayFuncoes.length; i++){
	    			
	    			if(!userPerfilcred.getFuncoesSistema().containsKey(arrayFuncoes[i].trim())){
		    		  fault++;
		    		}
	    		}
	    		if(fault < arrayFuncoes.length)
	    			hasFuncao = true;
	    	  }
	      }
	    }
	    
	    //pelo menos um informado fica valido o acesso
	    if(perfil != null && funcao == null){
	    	if(hasRole && hasPerfil)
	        	hasAcesso = true;
	    }else{
	    	if(perfil == null && funcao != null){
	    		if(hasRole && hasFuncao)
	    			hasAcesso = true;
	    	}else{
	    		if(perfil == null && funcao == null){
	    			if(hasRole)
	    		    	hasAcesso = true;	
	    		}else{
	    			// Reached only when perfil and funcao are both set, so role, perfil and funcao
	    			// must all match.
	    			if(hasRole && hasFuncao && hasPerfil)
	        	    	hasAcesso = true;
	    		}
	    	}
	    }
	    
	    return hasAcesso;
	  }
	
	  
	/*
  		doEndTag()
  		de acordo com a especificação retorna 5(javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
  		para pular o restante da página e retorna 6(javax.servlet.jsp.tagext.Tag.EVAL_PAGE)
  		para a página ser avaliada normalmente
  	*/
    @Override
	public int doEndTag() throws JspException {
    	// On failure the request is forwarded to the page named by the forbiddenAccessPage context
    	// init parameter. Forward errors are only printed, and SKIP_PAGE is returned either way.
    	if(this.condition()){
			return javax.servlet.jsp.tagext.Tag.EVAL_PAGE;
		}else{
			try {
				this.pageContext.forward(this.pageContext.getServletContext().getInitParameter("forbiddenAccessPage"));
			} catch (IOException e) {
				e.printStackTrace();
			} catch (ServletException e) {
				e.printStackTrace();
			}
			return javax.servlet.jsp.tagext.Tag.SKIP_PAGE;
		}
    }
    
    // The superclass calls condition here to decide whether the body is included, so the Subject
    // is checked once here and again in doEndTag.
    public int doStartTag() throws JspException{
    	return super.doStartTag();
    }
    
    // Clears the attributes so a pooled instance does not carry values into its next use.
    @Override
	public void release() {
        super.release();
        this.roles = null;
        this.perfil = null;
        this.funcao = null;
    }

	public String getRoles() {
		return roles;
	}
	
	
	public void setRoles(String roles) {
		this.roles = roles;
	}
	
	public String getFuncao() {
		return funcao;
	}

	public void setFuncao(String funcao) {
		this.funcao = funcao;
	}

	public String getPerfil() {
		return perfil;
	}

	public void setPerfil(String perfil) {
		this.perfil = perfil;
	}
}
