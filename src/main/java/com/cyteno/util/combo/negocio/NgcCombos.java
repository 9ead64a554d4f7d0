package com.cyteno.util.combo.negocio;

import com.cyteno.util.combo.persistencia.PrsCombos;
import com.cyteno.util.db.PoolConexoes;
import com.cyteno.util.negocio.NgcException;

import java.sql.Connection;
import java.util.Vector;

/**
 * Implementa o padrão Singleton, através de uma única instância gerenciar
 * os acesso aos combos.
 */
public class NgcCombos {
	
	private PoolConexoes pool; 
	private static NgcCombos instancia = null;
	
    /**
     * Construtor default que inicializa o pool de conexões
     * 
     * @throws NgcException Se ocorrer problemas com a instância do pool
     */
	private NgcCombos() throws NgcException {
	    try {
			pool = PoolConexoes.getInstancia();
	    } catch(Exception e) {
	        // Only the text of the cause is kept; its stack trace is lost.
	        throw new NgcException(e.toString());
	    }
	}

	/**
	 * Obtem a instância da classe NgcCombos
	 * 
	 * @return A instância da classe NgcCombos
	 * 
	 * @throws NgcException Se ocorrer problemas com a instância do pool
	 */
	public static NgcCombos getInstancia() throws NgcException {
		// The instance is created on the first call. If getting the pool fails, this throws and
		// instancia stays null, so the next call tries again.
		if (instancia == null)
			instancia = new NgcCombos();
		return instancia; 
	}
         
    /**
	 * Obtem as opções do combo requisitado.
	 * 
	 * @param key A chave de identificação da query
	 * @param params Parâmetros utilizados na construção da query
	 * 
	 * @return As opções do combo em um vetor 
	 * 
	 * @throws NgcException se ocorrer algum problema no método
	 * 
	 * @see com.cyteno.util.db.conf.Queries#getQuery
	 */
	public Vector getOpcoes(String key, Vector params) throws NgcException {
	    Connection conn = null;
		Vector r = null;
	    try {
	    	// The connection is handed back to the pool in the finally block, whether the query
	    	// succeeds or fails.
	    	conn = (Connection)pool.getRecurso();
	        r = PrsCombos.getInstancia().getOpcoes(key, params, conn);
	    } catch(Exception e) {
			// The trace is printed here because NgcException keeps only the cause's text and loses
			// its stack trace.
			e.printStackTrace(System.out);
	        throw new NgcException(e.toString());
	    } finally {
	    		if(conn != null)
	    			try {
	    				pool.reciclaRecurso(conn);
	    			} catch(Exception e) {
	    				throw new NgcException(e.toString());
	    			}
	    }
	    return r;
	}

	
}
