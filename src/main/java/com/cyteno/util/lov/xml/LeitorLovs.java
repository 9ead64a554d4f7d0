package com.cyteno.util.lov.xml;

import com.cyteno.util.lov.Mapeamentos;

import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Builds LOV mappings in Mapeamentos, each keyed by the map attribute of the enclosing lov
 * element.
 */
public class LeitorLovs extends DefaultHandler {

	/** The query. */
	String lovQuery;
	
	/** The map. */
	String lovMap;
	
	/** The quantidade. */
	int quantidade;
	
	/** The conteudo. */
	StringBuffer conteudo = new StringBuffer();

	/** The locator. */
	Locator locator;
	
	/* (non-Javadoc)
	 * @see org.xml.sax.helpers.DefaultHandler#setDocumentLocator(org.xml.sax.Locator)
	 */
	public void setDocumentLocator(Locator locator)
	{
		this.locator = locator;
	}
	
	/* (non-Javadoc)
	 * @see org.xml.sax.helpers.DefaultHandler#characters(char[], int, int)
	 */
	public void characters(char[] ch, int start, int length) {
		conteudo.append(ch, start, length);
	}

	/* (non-Javadoc)
	 * @see org.xml.sax.helpers.DefaultHandler#startElement(java.lang.String, java.lang.String, java.lang.String, org.xml.sax.Attributes)
	 */
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXParseException 
	{
		if ("lov".equals(qName)) 
		{
			// Filters, hidden fields and the query are registered under this key, so lov must open
			// before its children.
			lovMap = attributes.getValue("map");
		}
		else if ("lov-filtro".equals(qName))
		{
			Mapeamentos.addFiltro(lovMap, attributes.getValue("label"));
		}
		else if ("lov-query".equals(qName))
		{
			// The query text starts here, so text read before this element is dropped.
			conteudo.setLength(0);
		}
		else if ("campos-ocultos".equals(qName))
		{
			// Stored wrapped in commas, so indices "1,3" becomes ",1,3,". A missing attribute
			// becomes ",null,".
			Mapeamentos.addCamposOcultos(lovMap, new StringBuffer(",").append(attributes.getValue("indices")).append(",").toString());
		}
	}

	/* (non-Javadoc)
	 * @see org.xml.sax.helpers.DefaultHandler#endElement(java.lang.String, java.lang.String, java.lang.String)
	 */
	public void endElement(String uri, String localName, String qName) throws SAXParseException 
	{
		if ("lov-query".equals(qName)) {
			lovQuery = conteudo.toString();
		}
		else if ("lov".equals(qName))
		{
			// Registers the last query read, so a lov with no lov-query of its own gets the
			// previous one.
			Mapeamentos.addQuery(lovMap, lovQuery);
		}
	}

}
