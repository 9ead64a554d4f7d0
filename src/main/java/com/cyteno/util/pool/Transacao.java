package com.cyteno.util.pool;

import com.cyteno.util.db.PoolConexoes;
import com.cyteno.util.excecao.ExcecaoUsuario;

import java.sql.Connection;

import org.apache.log4j.Logger;

/**
 * Holds one pooled connection with auto-commit off, so work only persists through commit().
 */
public class Transacao {
	
	/** The conn. */
	private Connection conn;
	
	/** The logger. */
	private static Logger LOGGER = Logger.getLogger(Transacao.class.toString());
		

	/**
	 * Instantiates a new transacao.
	 *
	 * @throws ExcecaoUsuario the excecao usuario
	 */
	public Transacao() throws ExcecaoUsuario{	     
		try
		{
			LOGGER.debug("Pedindo Conexao do Pool de Conexao ");
			conn = (Connection) PoolConexoes.getInstancia().getRecurso();
			LOGGER.debug("Conexao recibida pelo Pool de Conexao ");
			// With auto-commit off, statements stay grouped until commit or rollback.
			setAutoCommit(false);
		}
		catch(Exception e)
		{
			// Any pool or driver failure surfaces as ExcecaoUsuario with a user-facing message,
			// after a connection already taken goes back to the pool.
			try { reciclaRecursos(conn); } catch(Exception erro) {}
			throw new ExcecaoUsuario(e.getMessage(), "Conexão não disponível.");
		}
	}

	/**
	 * Sets the auto commit.
	 *
	 * @param comm the new auto commit
	 *
	 * @throws Exception the exception
	 */
	private void setAutoCommit(boolean comm) throws Exception
	{
		conn.setAutoCommit(comm);
	}

	/**
	 * Gets the conexao.
	 *
	 * @return the conexao
	 */
	public Connection getConexao()
	{
		return conn;
	}
	
	/**
	 * Commit.
	 *
	 * @throws Exception the exception
	 */
	public void commit() throws Exception
	{
		conn.commit();
	}

	/**
	 * Rollback.
	 *
	 * @throws Exception the exception
	 */
	public void rollback() throws Exception
	{
		conn.rollback();
	}

	 /**
	  * Returns the given connection to the pool, which need not be this transaction's own.
	  */
	 public void reciclaRecursos(Connection conexao) throws Exception {
		 
		 try{
			 PoolConexoes.getInstancia().reciclaRecurso(conexao);
		 }
		  catch(Exception e)
		  {
		      throw new ExcecaoUsuario(e.getMessage(), "Recurso não disponível.");
		  }
	 }
}
