package com.cyteno.util.controle.xml;

import com.cyteno.util.comando.Comando;
import com.cyteno.util.controle.ServletConfiguracao;

import org.apache.log4j.Logger;
import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Processa as configurações dos comandos, inscrito no sena-config.xml
 * e atualiza esta informação na classe de configuração do servlet.
 * 
 * @see org.xml.sax.helpers.DefaultHandler
 * @see com.cyteno.util.comando.Comando
 */
public class LeitorComandos extends DefaultHandler {

	StringBuffer conteudo = new StringBuffer();    
	Locator locator;
	private Comando cmd;
	private static Logger logger = Logger.getLogger(LeitorComandos.class.toString());
    
	public void setDocumentLocator(Locator locator) {
		this.locator = locator;
	}	
	
    /**
     * Acumula o conteúdo textual lido pelo parser.
     * 
     * @param ch Array de caracteres
     * @param start Posicao de inicio do array de caracteres
     * @param length Tamanho do array de caracteres
     */
	public void characters(char[] ch, int start, int length) {
		// Text builds up across all elements, and this handler never clears it.
		conteudo.append(ch, start, length);
	}

    /**
     * Registra os comandos e a pagina de erro quando o parser
     * encontra as tags correspondentes.
     * 
     * @param qName O nome completo da tag.
     * @param atts Atributos da tag.
     */
     public void startElement(String uri, String localName, String qName, 
     Attributes atts)
         throws SAXParseException {

		// Tags are matched by qualified name, so a namespace prefix on a tag stops it from
		// matching.
		if("comando".equals(qName)) {
			try {
				Class classe = Class.forName(atts.getValue("class"));
				// The class needs a public no-argument constructor. A single instance is created
				// and registered under the map attribute.
				cmd = (Comando)classe.newInstance();
				//adiciona o comando no controlador
				ServletConfiguracao.addComando(atts.getValue("map"), cmd);				
			} catch(Exception e) {
				// A bad class is logged with its name and cause. That command is skipped and parsing goes on.
				logger.error("Classe inválida ou não encontrada!!! " + atts.getValue("class"), e);
			}
		} else if("comando-result".equals(qName)) {
			//não está configurado a funcionalidade para facilitar a 
			//manutenção das páginas dentro do arquivo de configuração.
		} else if("pagina-erro".equals(qName)) {
			// A later pagina-erro tag overrides an earlier one.
			ServletConfiguracao.setPaginaErro(atts.getValue("path"));
		}
	}

    /**
     * Fim de uma tag; nada a fazer.
     * 
     * @param qName O nome completo da tag.
     */
    public void endElement(String uri, String localName, String qName)
        throws SAXParseException {}

}
