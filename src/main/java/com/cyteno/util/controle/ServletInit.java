package com.cyteno.util.controle;

import com.cyteno.util.controle.xml.LeitorComandos;
import com.cyteno.util.db.conf.xml.LeitorQueries;
import com.cyteno.util.db.xml.LeitorPool;
import com.cyteno.util.lov.xml.LeitorLovs;
import com.cyteno.util.xml.ProcessadorXML;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;

/**
 * Serve para inicializar o servlet. Sua funcao eh chamada somente uma vez.
 * 
 * @see javax.servlet.ServletConfig
 * @see javax.servlet.http.HttpServlet
 */
public class ServletInit extends HttpServlet {
 
    /**
     * Funcao chamada na inicializacao do servlet.
     * 
     * @param config - Configuracao do servlet
     * 
     * @see com.cyteno.util.db.xml.LeitorPool
     */
    public void init(ServletConfig config) throws ServletException {
        // This must run first so that getInitParameter can read this servlet's configuration.
        super.init(config);
        
		ProcessadorXML proc = new ProcessadorXML();
        // getRealPath gives the application root on disk. The senaConfig init parameter is
        // appended to it as a relative path.
        String path = config.getServletContext().getRealPath("/");
        
        //Le o arquivo de configuracao indicado em 'senaConfig':
        //pool, lovs, comandos e queries
        proc.construirModelo(path+getInitParameter("senaConfig"), new LeitorPool());
        proc.construirModelo(path+getInitParameter("senaConfig"), new LeitorLovs());
        proc.construirModelo(path+getInitParameter("senaConfig"), new LeitorComandos());
        proc.construirModelo(path+getInitParameter("senaConfig"), new LeitorQueries());
    }

    /**
     * Funcao chamada na finalizacao do servlet.
     */
    public void destroy() {
        super.destroy();
    }

}
