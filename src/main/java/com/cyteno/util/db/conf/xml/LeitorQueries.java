/*
 * SAX handler that loads query texts into the static Queries map. The map attribute of each query
 * element becomes the key, and the character data read between its start and end tags becomes the
 * text.
 */
package com.cyteno.util.db.conf.xml;

import com.cyteno.util.db.conf.Queries;

import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

public class LeitorQueries extends DefaultHandler {
  StringBuffer conteudo = new StringBuffer();
  Locator locator;
  String mapQuery;
  public LeitorQueries(){};

  public void setDocumentLocator(Locator locator){
    this.locator = locator;
  }

  public void characters(char[] ch, int start, int length){
    conteudo.append(ch,start,length);
  }

  public void startElement(String uri, String localName, String qName,
                           Attributes attributes) throws SAXParseException{
    if("query".equals(qName)){
      this.mapQuery = attributes.getValue("map");
      // Clearing here drops any text collected outside query elements, such as whitespace between
      // them.
      conteudo.setLength(0);
    }
  }

  public void endElement(String uri, String localName, String qName)
      throws SAXParseException{
    if("query".equals(qName)){
      Queries.addQuery(this.mapQuery, conteudo.toString());
      conteudo.setLength(0);
    }
  }
}
