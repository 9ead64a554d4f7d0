package com.cyteno.util;

import java.util.Properties;
import java.util.Vector;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

public class JavaMail {

  public void sendSimpleMail(String servidorEmail, String assunto,String [] para, String de , String mensagem, Vector anexo) throws MessagingException, AddressException {

  // Variavel com as propriedades da comunicação
  Properties mailProps = new Properties();

  // Propriedade com o nome do servidor de email
  mailProps.put( "mail.smtp.host", servidorEmail);

  // Conexão
  Session mailSession = Session.getInstance(mailProps,null);

  //Declaração do Destinatario(s), remetente e corpo da mensagem

  int tam = para.length;
  InternetAddress [] destinatario = new InternetAddress[tam];
  for(int i = 0; i < tam; i++) {
     destinatario[i] = new InternetAddress(para[i]);
  }

  InternetAddress remetente = new InternetAddress(de);

  // Construcao da mensagem em email
  Message message = new MimeMessage(mailSession);
  message.setFrom(remetente);
  message.setRecipients(Message.RecipientType.TO,destinatario);
  message.setSubject(assunto);
  message.setContent(mensagem,"text/html" );

  // Envio do email
  Transport.send(message);

  }

}
