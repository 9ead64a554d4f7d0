package com.cyteno.util.controle;

import com.cyteno.util.controle.xml.LeitorComandos;
import com.cyteno.util.db.conf.xml.LeitorQueries;
import com.cyteno.util.db.xml.LeitorPool;
import com.cyteno.util.lov.xml.LeitorLovs;
import com.cyteno.util.xml.ProcessadorXML;

import java.io.File;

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
        // getRealPath gives the application root on disk, with or without a trailing separator
        // depending on the container. The senaConfig init parameter is a path relative to it.
        String path = new File(config.getServletContext().getRealPath("/"), getInitParameter("senaConfig")).getPath();
        
        //Le o arquivo de configuracao indicado em 'senaConfig':
        //pool, lovs, comandos e queries
        proc.construirModelo(path, new LeitorPool());
        proc.construirModelo(path, new LeitorLovs());
        proc.construirModelo(path, new LeitorComandos());
        proc.construirModelo(path, new LeitorQueries());
    }

    /**
     * Funcao chamada na finalizacao do servlet.
     */
    public void destroy() {
        super.destroy();
    }

}
