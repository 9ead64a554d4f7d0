package com.cyteno.util.combo.persistencia;

import com.cyteno.util.combo.beans.BtpOpcao;
import com.cyteno.util.db.PoolConexoes;
import com.cyteno.util.db.conf.Queries;
import com.cyteno.util.persistencia.PrsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

/**
 * Implementa o padrão Singleton, através de uma única instância gerenciar
 * o acesso aos combos no banco de dados.
 * 
 * @see java.sql.Connection
 */
public class PrsCombos {

	private static PrsCombos instancia;
	
    /**
     * Construtor default
     * 
     */
	private PrsCombos() {}

	/**
	 * Obtem a instância da classe PrsCombos
	 * 
	 * @return A instância da classe PrsCombos
	 */
	public static PrsCombos getInstancia() {
		if (instancia == null)
			instancia = new PrsCombos();
		return instancia; 
	}
         
    /**
	 * Obtem as opções do combo requisitado.
	 * 
	 * @param key A chave de identificação da query de montagem deste combo
	 * @param params Parâmetros utilizados na construção da query deste combo
	 * @param conn Conexão com o banco de dados
	 * 
	 * @return As opções do combo em um vetor 
	 * 
	 * @throws PrsException se ocorrer algum problema no método
	 * 
	 * @see com.cyteno.util.db.conf.Queries#getQuery
	 */
	public Vector getOpcoes(String key, Vector params, Connection conn)	throws PrsException	{
		
	    Vector opcoes = new Vector();
	    PreparedStatement stmt = null;
	    
		try {
			String query = Queries.getQuery(key);
	
			stmt = conn.prepareStatement(query);
			
			// A null params is treated the same as an empty one, so the query runs with no bound
			// values.
			int countP = 0;
			if(params != null)
				countP = params.size();
			
			// Values bind in order to placeholders 1..n, and each element must be a String. For
			// example, params ["7", "A"] fills placeholder 1 with "7" and placeholder 2 with "A".
			for(int k = 0; k < countP; k++)
				stmt.setString(k+1, (String)params.get(k));
			
			ResultSet rs = stmt.executeQuery(); 
	    		
			// Each row becomes one option. No rows gives an empty vector, not null.
			while ( rs.next() ) {
				BtpOpcao op = new BtpOpcao();
				op.setCodigo(rs.getString(1));
				op.setDescricao(rs.getString(2));
				opcoes.add(op);
			}
			
			rs.close();
			
		} catch(Exception e) {
			// Any failure, including a ClassCastException from a non-String parameter, is wrapped
			// with only its text.
			throw new PrsException(e.toString());
		} finally {
			// The statement is closed here, also when binding or the query fails.
			PoolConexoes.reciclaRecursos(null, stmt, null);
		}
		return opcoes; 
	}	
	
}
