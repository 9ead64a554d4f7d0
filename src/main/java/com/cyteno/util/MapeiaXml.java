/*
 * Collects element text from a SAX parse into nested Hashtables. A MENSAGEM or SERVICO start tag
 * puts a fresh inner table under that name, replacing any earlier one. The trimmed text of other
 * elements goes into the open group under their tag name. Text outside a group is dropped, and
 * getHtXml returns the outer table after parsing.
 */
package com.cyteno.util;

import java.util.Hashtable;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class MapeiaXml extends DefaultHandler {

  private StringBuffer valorAtual = new StringBuffer(100);

  private Hashtable htGrupo = new Hashtable();
  private String grupo = "";
  private String interno = "";


  public MapeiaXml() {
  }

  public Hashtable getHtXml() {
    return htGrupo;
  }

  public void startDocument(){}
  // Para o tag atual dos elementos que são encontrados na saída XML
	public void startElement(String uri, String localName, String tag, Attributes atributos) {
	  valorAtual.delete(0,valorAtual.length());
	  if (!tag.trim().equals("")){
       if (tag.trim().equals("MENSAGEM")) {
         grupo = "MENSAGEM";
         htGrupo.put(grupo, new Hashtable());
       } else if (tag.trim().equals("SERVICO")){
         grupo = "SERVICO";
         htGrupo.put(grupo, new Hashtable());
       }else
        interno = tag.trim();
     }
	}
	// Para capturar  o valor de saída para a tag atual
	public void characters(char[] ch, int start, int length) {
	  valorAtual.append(ch, start, length);
     // Text can arrive in several chunks, so each call stores the buffer so far and a later chunk
     // overwrites it with the longer value.
     if (!valorAtual.toString().trim().equals("") && !grupo.equals("")){
       ((Hashtable)htGrupo.get(grupo)).put(interno, valorAtual.toString().trim());
     }
  }
   // Encontrando o fim do elemento
	public void endElement(String uri, String localName, String tag) {
     if (!tag.trim().equals("")){
       if (tag.trim().equals("SERVICO") || tag.trim().equals("MENSAGEM")) {
         grupo = "";
       }
     }
	  valorAtual.delete(0,valorAtual.length());
	}
	public void endDocument(){}
}
