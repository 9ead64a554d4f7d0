package com.cyteno.util.controle;

import com.cyteno.util.comando.Comando;

import java.util.HashMap;

/**
 * Classe que contém as configurações necessárias para o 
 * servlet localizar os comandos.
 */
public class ServletConfiguracao {

   /**
	* Mapa dos comandos. Cada chave diferente possui como
	* valor uma classe (que implementa Comando) que irá 
	* realizar uma determinada tarefa.
	*/
	private static HashMap comandos = new HashMap();
	
   /**
	* Página de erro, que é chamada quando ocorre alguma
	* falha na execução de alguma coisa no servlet. 
	*/
	private static String paginaErro = "";

	/**
	 * Adiciona um comando ao mapa de comandos que contém
	 * o nome e a classe que implementa o comando a a ser 
	 * executado. 
	 * 
	 * @param map - O nome que será referenciado ao comando
	 * @param cmd A classe que implementa o comando a ser
	 * executado
	 */
	public static void addComando(String map, Comando cmd) {
		// Reusing a name replaces the earlier command. One instance serves every request for that
		// name, so it should not keep per-request state.
		comandos.put(map, cmd);
	}
	
	/**
	 * Obtem um comando do Map do comandos, referenciado pelo seu 
	 * nome.
	 * 
	 * @param map O nome referente ao comando desejado
	 * 
	 * @return O comando procurado
	 */
	public static Comando getComando(String map) {
		// An unknown name gives null, so callers must handle a missing command.
		if(comandos.containsKey(map))
			return (Comando)comandos.get(map);
		
		return null;
	}
	
	/**
	 * Define a página de erro do sistema.
	 * 
	 * @param path - Caminho para a página de erro
	 */
	public static void setPaginaErro(String path) {
		// The last pagina-erro tag read wins. Until one is read, the path is an empty string.
		paginaErro = path;
	}
	
	/**
	 * Obtem a página de erro do sistema.
	 * 
	 * @return A página de erro
	 */
	public static String getPaginaErro() {
		return paginaErro;
	}
}
