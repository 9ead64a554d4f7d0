package com.cyteno.util.controle;

import com.cyteno.util.comando.Comando;
import com.cyteno.util.comando.ComandoNull;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Servlet controlador: le o sena-config.xml na inicializacao (ServletInit) e, a cada requisicao,
 * executa o comando registrado para o servlet path e repassa o controle para a pagina devolvida.
 * 
 * @see com.cyteno.util.controle.ServletConfiguracao
 */
public class ServletControlador extends ServletInit {

    /**
     * Executa o comando da requisicao. Sem comando registrado, ou quando o comando falha (a
     * excecao vai no atributo javax.servlet.error.exception), vai para a pagina de erro.
     */
    protected void service(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException {
        Comando cmd = ServletConfiguracao.getComando(request.getServletPath());
        if (cmd == null)
            cmd = new ComandoNull(ServletConfiguracao.getPaginaErro());
        String proximo;
        try {
            proximo = cmd.execute(request, response);
        } catch (Exception e) {
            request.setAttribute("javax.servlet.error.exception", e);
            proximo = ServletConfiguracao.getPaginaErro();
        }
        if (proximo != null)
            request.getRequestDispatcher(proximo).forward(request, response);
    }
}
