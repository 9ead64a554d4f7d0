/*
 * Lazily created singleton for list-of-values queries: getLov borrows a connection from the shared
 * PoolConexoes, passes it to PrsLovs.getLov, and returns it to the pool in finally. Any failure,
 * including a pool failure in the constructor, is rethrown as an NgcException carrying the
 * original exception's text.
 */
package com.cyteno.util.lov.negocio;

import com.cyteno.util.db.PoolConexoes;
import com.cyteno.util.lov.persistencia.PrsLovs;
import com.cyteno.util.negocio.NgcException;

import java.sql.Connection;
import java.util.Vector;

public class NgcLovs {
	private PoolConexoes pool;
	private static NgcLovs instancia = null;
	
	private NgcLovs() throws NgcException {
		try {
			pool = PoolConexoes.getInstancia();
		}catch(Exception e) {
			throw new NgcException(e.toString());
		}
	}
	
	public static NgcLovs getInstancia() throws NgcException {
		if (instancia == null)
			instancia = new NgcLovs();
		return instancia;
	}

	public Vector getLov(Object query, Vector params, Vector filtros) throws NgcException {
		Connection conn = null;
		Vector resultado = null;
		try {
			conn =(Connection)pool.getRecurso();
			resultado = PrsLovs.getInstancia().getLov(query, params, filtros, conn);
		}catch(Exception e) {
			e.printStackTrace(System.out);
			throw new NgcException(e.toString());
		}finally {
			// conn stays null when getRecurso fails, so nothing is handed back; an exception from
			// reciclaRecurso here replaces any exception already thrown.
			if (conn != null)
				try {
					pool.reciclaRecurso(conn);
				}catch(Exception e) {			
					throw new NgcException(e.toString());
				}
		}
		return resultado;
	}
}
