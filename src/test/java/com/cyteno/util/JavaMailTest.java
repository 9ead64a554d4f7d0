package com.cyteno.util;

import static org.junit.jupiter.api.Assertions.*;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import javax.mail.internet.MimeMessage;

import org.junit.jupiter.api.Test;

class JavaMailTest {

  @Test
  void enviaHtmlAoServidorSmtp() throws Exception {
    GreenMail servidor = new GreenMail(new ServerSetup(25, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
    servidor.start();
    try {
      new JavaMail().sendSimpleMail("localhost", "Assunto", new String[] {"a@exemplo.com", "b@exemplo.com"},
          "sistema@exemplo.com", "<b>Ola</b>", null);
      MimeMessage[] recebidas = servidor.getReceivedMessages();
      // The server stores one received message per recipient.
      assertEquals(2, recebidas.length);
      assertEquals("Assunto", recebidas[0].getSubject());
      assertEquals("sistema@exemplo.com", recebidas[0].getFrom()[0].toString());
      assertTrue(recebidas[0].getContentType().startsWith("text/html"));
      assertEquals("<b>Ola</b>", String.valueOf(recebidas[0].getContent()).trim());
    } finally {
      // Stopping in finally frees the port even when an assertion fails.
      servidor.stop();
    }
  }
}
