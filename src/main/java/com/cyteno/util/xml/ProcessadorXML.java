/*
 * Parses an XML file with SAX and streams its events to a caller-supplied handler, which builds
 * whatever model it needs. A fresh parser is created per call with validation off and external
 * entities disabled. Every checked failure is rethrown as an unchecked RuntimeException.
 */
package com.cyteno.util.xml;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ProcessadorXML {
  public void construirModelo(String arquivo, DefaultHandler leitor) {
    try {
      SAXParser parser = novoParser();
      File f = new File(arquivo);
      parser.parse(f, leitor);
    } catch (ParserConfigurationException e) {
      throw new RuntimeException(e.toString());
    } catch (SAXException e) {
      // Parse errors report the file path in the message instead of the SAX error text.
      throw new RuntimeException(new StringBuffer("Documento XML com pedidos mal formado ou inv\u00e1lido: ").append(arquivo).toString());
    } catch (IOException e) {
      throw new RuntimeException(e.toString());
    }
  }

  /**
   * A feature the parser does not recognise makes setFeature throw, and construirModelo wraps that
   * in a RuntimeException.
   */
  private SAXParser novoParser() throws SAXException, ParserConfigurationException {
    SAXParserFactory parserFac = SAXParserFactory.newInstance();
    parserFac.setValidating(false);
    // external entities are not resolved
    parserFac.setFeature("http://xml.org/sax/features/external-general-entities", false);
    parserFac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    return parserFac.newSAXParser();
  }
}
