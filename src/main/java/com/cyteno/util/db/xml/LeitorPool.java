/*
 * SAX handler that only accumulates character data. Its element callbacks do nothing, so the
 * buffer collects the text of the whole document and is never cleared or read here.
 */
package com.cyteno.util.db.xml;

import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;


public class LeitorPool extends DefaultHandler {
  int quantidade;

  Locator locator;
  StringBuffer conteudo = new StringBuffer();
  public LeitorPool() {};


  public void setDocumentLocator(Locator locator){
    this.locator = locator;
  }

  public void characters(char[] ch, int start, int length){
    // Text from every element, whitespace included, is appended in document order.
    this.conteudo.append(ch,start,length);
  }

  public void startElement(String uri, String localName, String qName,
                           Attributes attributes) throws SAXParseException{
  }

  public void endElement(String uri, String localName, String qName)
      throws SAXParseException{
  }

}
