package com.cyteno.util.lov.xml;

import com.cyteno.util.comando.Comando;

import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler for command XML. The element callbacks are empty, so parsing only gathers text, and
 * this class never resets the buffer.
 */
public class LeitorComandos extends DefaultHandler {
	
	/** The conteudo. */
	StringBuffer conteudo = new StringBuffer();

	/** The locator. */
	Locator locator;
	
	/** The cmd. */
	private Comando cmd;
	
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
	public void characters(char[] ch, int start, int length) 
	{
		// SAX may split one text node over several calls, so each chunk is appended.
		conteudo.append(ch, start, length);
	}

	/* (non-Javadoc)
	 * @see org.xml.sax.helpers.DefaultHandler#startElement(java.lang.String, java.lang.String, java.lang.String, org.xml.sax.Attributes)
	 */
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXParseException
	{
	}

	/* (non-Javadoc)
	 * @see org.xml.sax.helpers.DefaultHandler#endElement(java.lang.String, java.lang.String, java.lang.String)
	 */
	public void endElement(String uri, String localName, String qName) throws SAXParseException 
	{
	}

}
