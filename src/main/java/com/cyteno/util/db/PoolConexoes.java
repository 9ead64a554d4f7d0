package com.cyteno.util.db;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Date;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.sql.DataSource;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Gerencia o pool de conexões do banco de dados definido pela propriedade
 * j2ee.datasource.nomeJndi. Esta classe implementa o padrão Singleton.
 * 
 * @see javax.naming.InitialContext
 * @see javax.sql.DataSource
 */
public class PoolConexoes {

	/**
	 * dataSource is static but set only in this constructor, so getRecurso depends on getInstancia
	 * having succeeded.
	 */
	private static PoolConexoes instancia = null;
    private static DataSource dataSource = null;
	private static Logger logger = Logger.getLogger(PoolConexoes.class.toString());
    
    /**
     * Construtor default que inicializa o pool de conexões
     * 
     * @throws Exception Se ocorrer problemas com a instância 
     * do pool
     */
	private PoolConexoes() throws Exception {

        // When j2ee.homologado is not N, the name is looked up under java:comp/env/, for example
        // java:comp/env/jdbc/db2. When it is N, the lookup uses plain jdbc/db2.
        String prefixo = "java:comp/env/";
        String j2eeHomologado = "S";
        String nomeJndi = "jdbc/db2";
        
        //Le a propriedades 'j2ee.homologado' e 'j2ee.datasource.nomeJndi'
        try {
            ResourceBundle resources = ResourceBundle.getBundle("ApplicationResources");
            j2eeHomologado = resources.getString("j2ee.homologado");
        } catch(MissingResourceException mre) {
            logger.error("Houve um erro na leitura de uma propriedade do arquivo: 'ApplicationResources'\n");
            logger.error("Adicione a linha: 'j2ee.homologado=S'");
            logger.error("ou");
            logger.error("Adicione a linha: 'j2ee.homologado=N'");
            logger.error("O padrão assumido será: 'j2ee.homologado=S'");
        }
        
        //Assume ou não o prefixo de nomePool
        if(j2eeHomologado.equalsIgnoreCase("N"))
            prefixo = "";
            
        //Le o nome JNDI desejado para a conexão padrão
        try {
            ResourceBundle resources = ResourceBundle.getBundle("ApplicationResources");
            nomeJndi = resources.getString("j2ee.datasource.nomeJndi");
        } catch(MissingResourceException mre) {
            logger.error("Houve um erro na leitura de uma propriedade do arquivo: 'ApplicationResources'\n");
            logger.error("Adicione a linha: 'j2ee.datasource.nomeJndi=nomeJndiDesejado'");
            logger.error("O padrão assumido será: 'j2ee.datasource.nomeJndi=jdbc/db2'");
        }
        
		Context initContext = new InitialContext();
		// A failed lookup throws out of the constructor. instancia stays null, so a later
		// getInstancia tries again.
		dataSource = 
		    (DataSource) initContext.lookup(prefixo+nomeJndi);
	}
	 
	/**
	 * Obtem a instância do ponteiro para o pool de conexões
	 * 
	 * @return O ponteiro para o pool de conexões
	 * 
	 * @throws Exception Se ocorrer problemas com a instância 
	 * do pool
	 */
	public static PoolConexoes getInstancia() throws Exception {
	    if (instancia == null) {
		    instancia = new PoolConexoes();
            // This is logged only when the instance is first created.
            logger.debug("Pool Conexão getInstancia..."+new Date());
        }
		return instancia; 
	}
         
    /**
     * Obtem uma conexão disponível no pool.
     * 
     * @return Uma conexão disponível no pool
     * 
     * @throws Exception Se ocorrer problemas com a instância 
     * do pool
     */
    public Object getRecurso() throws Exception {
		Connection recurso = null;
		try {
			recurso = dataSource.getConnection();
			// Auto-commit is switched on for every borrowed connection, so each statement commits
			// on its own.
			recurso.setAutoCommit(true);
		} catch (Exception e) {e.printStackTrace(System.err); throw e;}
		return recurso;
    }
         
    /**
     * Devolve a conexão obtida anteriormente, liberando-a 
     * novamente para o pool.
     * 
     * @param recurso Conexão obtida anteriormente
     */
    public void reciclaRecurso(Connection recurso) {
        // Calls with an argument typed as Connection resolve to this overload, not the Object one.
        try {
			// A null argument is ignored. Errors on close are printed and not thrown.
			if (recurso != null)
				recurso.close();
        } catch(Exception e) {e.printStackTrace(System.err);}
    }
         
    /**
     * Fecha a conexão, o statement e o result set informados,
     * liberando a conexão novamente para o pool.
     * 
     * @param conn Conexão obtida anteriormente
     * @param stmt Statement a ser fechado
     * @param rs ResultSet a ser fechado
     */
    public static void reciclaRecursos(Connection conn, Statement stmt, ResultSet rs) {
	    // Resources close in the order connection, statement, result set. The first exception
	    // skips the rest and is only printed.
	    try {
			if (conn != null)
		    	conn.close();
			if (stmt != null)
		    	stmt.close();
			if (rs != null)
		    	rs.close();
		} catch(Exception e) {e.printStackTrace(System.err);}
    }
         
    /**
     * Devolve a conexão obtida anteriormente, liberando-a 
     * novamente para o pool.
     * 
     * @param recurso Conexão obtida anteriormente
     */
    public void reciclaRecurso(Object recurso) {	
        try {
			Connection con;
			// A null argument fails the instanceof test and is reported by a printed exception,
			// not thrown.
			if (!(recurso instanceof Connection))
				throw (new Exception("Deve ser passado um objeto Connection para o método."));
			con = (Connection)recurso;
			if (con != null)
				con.close();
		} catch(Exception e) {e.printStackTrace(System.err);}
	}
		
    /**
     * Abre uma conexão WIS com os dados lidos do sena-config.xml
     * encontrado no diretório 'diretorio.conexaoWIS'.
     * 
     * @param realPath Caminho base da aplicação
     * 
     * @return Uma nova conexão WIS
     * 
     * @throws Exception Se ocorrer problemas na leitura ou na conexão
     */
    public Object getRecursoWIS(String realPath) throws Exception {
	    
	    ResourceBundle resources = ResourceBundle.getBundle("ApplicationResources");		
		// The directory is appended to realPath as it is, so it must end with a separator. For
		// example, /app/ plus conf/ gives /app/conf/sena-config.xml.
		String caminhoConexao = realPath + resources.getString("diretorio.conexaoWIS");
		//DADOS DA CONEXAO WIS
		String user = "";
		String senha = "";
		String driver = "";
		String url = "";
	    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
	    // External general and parameter entities are turned off, so parsing this file does not
	    // fetch outside resources.
	    dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
	    dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	    DocumentBuilder db = dbf.newDocumentBuilder();
	    Document doc = db.parse(new File(caminhoConexao + "sena-config.xml"));
	    Element raiz = doc.getDocumentElement();
	    
	    NodeList nodeUser = raiz.getElementsByTagName("pool-user");
	    NodeList nodeSenha = raiz.getElementsByTagName("pool-password");
	    NodeList nodeDriver = raiz.getElementsByTagName("pool-driver");
	    NodeList nodeUrl = raiz.getElementsByTagName("pool-url");
	  	
	    // If a tag appears more than once, the value attribute of the last one wins. A missing tag
	    // leaves the value as an empty string.
	    for(int i=0; i<nodeUser.getLength(); i++) {
	      Element usuario = (Element)nodeUser.item(i);
	      user = usuario.getAttribute("value");
	    }
	    
	    for(int i=0; i<nodeSenha.getLength(); i++) {
	      Element senhaElem = (Element)nodeSenha.item(i);
	      senha = senhaElem.getAttribute("value");
	    }
	 	
	    for(int i=0; i<nodeDriver.getLength(); i++) {
	      Element drv = (Element)nodeDriver.item(i);
	      driver = drv.getAttribute("value");
	    }
	    
	    for(int i=0; i<nodeUrl.getLength(); i++) {
	      Element urlElem = (Element)nodeUrl.item(i);
	      url = urlElem.getAttribute("value");
	    }		  	
	  
	    // The driver is loaded by name so it can register with DriverManager. An empty driver name
	    // fails here with ClassNotFoundException.
	    Class.forName(driver);
	    // This connection does not come from the pool. The caller must close it through
	    // reciclaRecursoWIS.
	    Connection conn = DriverManager.getConnection(url, user, senha);
	    return conn;
    }
    
    /**
     * Fecha a conexão WIS obtida anteriormente.
     * 
     * @param recurso Conexão obtida anteriormente
     * 
     * @throws Exception Se o recurso não for uma conexão ou
     * ocorrer erro ao fechá-la
     */
    public void reciclaRecursoWIS(Object recurso) throws Exception {
	    try {
		    Connection conn;
		    // Unlike reciclaRecurso, failures here reach the caller, including a null argument,
		    // which fails instanceof.
		    if (!(recurso instanceof Connection))
				throw (new Exception("Deve ser passado um objeto Connection para o método."));
		    conn = (Connection)recurso;
		    if (conn != null)
				conn.close();
	    } catch(Exception e) {
	    	throw e;
	    }
    }			
}
