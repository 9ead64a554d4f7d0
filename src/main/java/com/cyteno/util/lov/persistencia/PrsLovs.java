package com.cyteno.util.lov.persistencia;

import com.cyteno.util.db.PoolConexoes;
import com.cyteno.util.lov.Mapeamentos;
import com.cyteno.util.lov.beans.BtpColuna;
import com.cyteno.util.lov.beans.BtpTabela;
import com.cyteno.util.persistencia.PrsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PrsLovs {
	
	
	private HashMap queries;
	private static PrsLovs instancia;	
	
	private PrsLovs() {
	}
	
	public static PrsLovs getInstancia() {
		if (instancia == null)
			instancia = new PrsLovs();
		return instancia;
	}
	
	// Replaces each "IN (?)" with one placeholder per item of the matching parameter value, replacing that value in params with its items
	private String setIn(String query, Vector params, int countF) {
		int index = -1;
		String er = "[Ii][nN][\\s]*[(][\\s]*[?][\\s]*[)]";	
		Pattern p = Pattern.compile(er);
		Matcher m = p.matcher(query);
		int inicio = 0;
		// A single value yields " IN ( ? )", which matches the pattern again. So the search
		// restarts after the inserted text, on a fresh matcher over the new query.
		while (m.find(inicio)) {			
			index = m.start();
			int indexTemp = -1;	
			// The first countF '?' are the filters, bound before the params, so cont starts at
			// -countF and ends as the index in params of the value that gets expanded.
			int cont = -countF;
			for (int k=0;k<countF+params.size();k++) {				
				indexTemp = query.indexOf("?",indexTemp+1);
				if (indexTemp < index)	
					cont++;
				else
					break;
				
			}
			// Example: the value 'a','b' gives items a and b, so "IN (?)" becomes " IN ( ?, ? )"
			// and that one param becomes two.
			Vector valores = separaValores(String.valueOf(params.get(cont)));
			StringBuffer marcadores = new StringBuffer();
			for (int k=0;k<valores.size();k++) {
				if (k > 0)
					marcadores.append(", ");
				marcadores.append("?");
			}
			String trecho = " IN ( "+marcadores+" )";
			params.remove(cont);
			params.addAll(cont, valores);
			query = query.substring(0,index)+trecho+query.substring(m.end());
			inicio = index + trecho.length();
			m = p.matcher(query);
		}
		return query;
		
	}
	
	// Splits a comma separated list, honouring single quoted items
	private Vector separaValores(String valor) {
		Vector itens = new Vector();
		StringBuffer atual = new StringBuffer();
		boolean aspas = false;
		for (int i=0;i<valor.length();i++) {
			char c = valor.charAt(i);
			// A doubled quote toggles the flag twice, so a comma after it still counts as inside
			// the item.
			if (c == '\'')
				aspas = !aspas;
			if (c == ',' && !aspas) {
				itens.add(limpaItem(atual.toString()));
				atual = new StringBuffer();
			}else
				atual.append(c);
		}
		itens.add(limpaItem(atual.toString()));
		return itens;
	}
	
	private String limpaItem(String item) {
		String s = item.trim();
		// Example: 'it''s' becomes it's. Unquoted items are only trimmed.
		if (s.length() >= 2 && s.startsWith("'") && s.endsWith("'"))
			s = s.substring(1, s.length()-1).replaceAll("''", "'");
		return s;
	}
	public Vector getLov(Object query, Vector params, Vector filtros, Connection conn) throws PrsException { 
		Vector registros = new Vector();
		PreparedStatement stmt = null;
		try {			
			int countF = Mapeamentos.getFiltros(query).size();
			String strQuery = setIn(Mapeamentos.getQuery(query), params, countF);
			stmt = conn.prepareStatement(strQuery);
			// Filter placeholders take indexes 1..countF. With no filters given, each one gets
			// "%".
			if (filtros == null) {
				for (int k=0;k<countF;k++)
					stmt.setString(k+1,"%");
			}else {
				for (int k=0;k<countF;k++) {
					stmt.setString(k+1,(String)filtros.get(k));
				}
			}
			// Params are bound after the filters, in their order after IN expansion.
			for (int k=0;k<params.size();k++) {
				stmt.setString(countF+k+1, (String)params.get(k));
			}
			ResultSet rs = stmt.executeQuery();
			int numColunas = rs.getMetaData().getColumnCount();
			while (rs.next()) {
				BtpTabela reg = new BtpTabela();				
				registros.add(reg);
				Vector colunas = new Vector();
				for (int k=1;k<=numColunas;k++) {
					BtpColuna coluna = new BtpColuna();
					coluna.setNome(rs.getMetaData().getColumnLabel(k));
					coluna.setValor(rs.getString(k));
					colunas.add(coluna);
				}				
				reg.setColunas(colunas);
			}
			// The last element holds the query's filter definitions
			registros.add(Mapeamentos.getFiltros(query));
			rs.close();
			return registros;
		}catch(Exception e) {
			throw new PrsException(e.toString());
		}finally {
			// The statement is closed here, also when binding or the query fails.
			PoolConexoes.reciclaRecursos(null, stmt, null);
		}
		
	}
	
}
