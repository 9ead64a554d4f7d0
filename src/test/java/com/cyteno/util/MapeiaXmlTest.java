/*
 * Feeds a small XML document to MapeiaXml used as a SAX handler. MENSAGEM and SERVICO each become
 * a Hashtable from child name to text, stored under their own names, while CABECALHO, which holds
 * only text, forms no group.
 */
package com.cyteno.util;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.util.Hashtable;

import javax.xml.parsers.SAXParserFactory;

import org.junit.jupiter.api.Test;

class MapeiaXmlTest {

  @Test
  void agrupaMensagemEServico() throws Exception {
    String xml = "<RETORNO><CABECALHO>fora</CABECALHO>"
        + "<MENSAGEM><CODIGO>0</CODIGO><TEXTO> Processado </TEXTO></MENSAGEM>"
        + "<SERVICO><NOME>consulta</NOME><VERSAO>2</VERSAO></SERVICO></RETORNO>";
    MapeiaXml mapa = new MapeiaXml();
    SAXParserFactory.newInstance().newSAXParser().parse(new ByteArrayInputStream(xml.getBytes("UTF-8")), mapa);
    Hashtable grupos = mapa.getHtXml();
    assertEquals(2, grupos.size());
    Hashtable mensagem = (Hashtable) grupos.get("MENSAGEM");
    assertEquals("0", mensagem.get("CODIGO"));
    // The text " Processado " comes back trimmed.
    assertEquals("Processado", mensagem.get("TEXTO"));
    Hashtable servico = (Hashtable) grupos.get("SERVICO");
    assertEquals(2, servico.size());
    assertEquals("consulta", servico.get("NOME"));
    assertEquals("2", servico.get("VERSAO"));
  }
}
