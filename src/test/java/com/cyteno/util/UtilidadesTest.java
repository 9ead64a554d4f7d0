/*
 * Exercises Utilidades: null replacement and the decode helpers, padding, the decimal point fix,
 * formatting, accent removal, dates relative to today and to given strings, the session message
 * slots and password hashing. Tests that depend on today build their expected values with
 * java.time from LocalDate.now(), so they hold on any day. The assertions also show what empty or
 * invalid dates give back: 0, -1 or "".
 */
package com.cyteno.util;

import static org.junit.jupiter.api.Assertions.*;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;

class UtilidadesTest {

  /**
   * Day/month/year pattern, the form Utilidades uses for date strings.
   */
  private static final DateTimeFormatter BR = DateTimeFormatter.ofPattern("dd/MM/yyyy");

  @Test
  void valores() throws Exception {
    // The casts choose the Object or String overload. A non-null Object comes back as its
    // toString.
    assertEquals("x", Utilidades.getNVL((Object) null, "x"));
    assertEquals("3", Utilidades.getNVL(Integer.valueOf(3), "x"));
    assertEquals("v", Utilidades.getNVL((String) null, "v"));
    assertEquals("5", Utilidades.getNVL(5, "v"));
    assertTrue(Utilidades.notNull(""));
    assertFalse(Utilidades.notNull(null));
    // The three-argument decode returns the third argument when the first two are equal, otherwise
    // the first as text: decode(2, 1, ...) gives "2".
    assertEquals("igual", Utilidades.decode(1, 1, "igual"));
    assertEquals("2", Utilidades.decode(2, 1, "igual"));
    // For strings, null and "" count as equal.
    assertEquals("igual", Utilidades.decode((String) null, "", "igual"));
    assertEquals("a", Utilidades.decode("a", "b", "igual"));
    assertEquals("sim", Utilidades.decode("a", "a", "sim", "nao"));
    assertEquals("nao", Utilidades.decode(1L, 2L, "sim", "nao"));
    assertEquals("00012", Utilidades.preencheEsquerda("12", "0", 5));
    // Longer input is cut to the given length: "12345" at 3 gives "123".
    assertEquals("123", Utilidades.preencheEsquerda("12345", "0", 3));
    assertEquals("ab***", Utilidades.preencheDireita("ab", "*", 5));
    assertNull(Utilidades.preencheDireita(null, "*", 5));
    // Grouping dots are removed and the comma becomes a point: "1.234,56" gives "1234.56".
    assertEquals("1234.56", Utilidades.ajustaValorPontoDec("1.234,56"));
    assertEquals("1.5", Utilidades.ajustaValorPontoDec("1,5"));
    assertEquals("1.234,50", Utilidades.formataValor(1234.5));
    // Accents are dropped and letters come out in upper case: É, à and Ç give "EA C".
    assertEquals("EA C", Utilidades.substituiVogais("\u00c9\u00e0 \u00c7"));
  }

  @Test
  void datasRelativasAHoje() throws Exception {
    LocalDate hoje = LocalDate.now();
    assertEquals(hoje.format(BR), Utilidades.DataAtual());
    assertEquals(hoje.minusDays(1).format(BR), Utilidades.DataAnterior());
    assertEquals(hoje.minusDays(1).toString(), Utilidades.DataAnterior("yyyy-MM-dd"));
    // DataAtualMais1Ano adds 365 days, while the Completo variant adds one calendar year. The two
    // differ whenever the span crosses 29 February.
    assertEquals(hoje.plusDays(365).format(BR), Utilidades.DataAtualMais1Ano());
    assertEquals(hoje.plusYears(1).format(BR), Utilidades.DataAtualMais1AnoCompleto());
    assertEquals(String.format("%d%02d", hoje.getYear(), hoje.getMonthValue()), Utilidades.AnoMes());
    assertEquals(String.valueOf(hoje.getYear()), Utilidades.retornaAno());
    assertEquals(30, Utilidades.getIdade(hoje.minusYears(30).format(BR)));
    assertEquals(0, Utilidades.getIdade(""));
  }

  @Test
  void datasInformadas() throws Exception {
    assertEquals("2003-02-01", Utilidades.DataAtual(new SimpleDateFormat("dd/MM/yyyy").parse("01/02/2003"), "yyyy-MM-dd"));
    // 2024 has 366 days, so adding 365 days to 01/01/2024 gives 31/12/2024, while adding a
    // calendar year gives 01/01/2025.
    assertEquals("31/12/2024", Utilidades.DataMais1Ano("01/01/2024"));
    assertEquals("01/01/2025", Utilidades.DataMais1AnoCompleto("01/01/2024"));
    assertEquals("", Utilidades.DataMais1Ano(""));
    // 2024 is a leap year, so February ends on 29. "2/2024" has no day part and gives 0.
    assertEquals(29, Utilidades.getUltimoDiaDoMes("10/02/2024"));
    assertEquals(0, Utilidades.getUltimoDiaDoMes("2/2024"));
    assertEquals(10.0, Utilidades.getDiferencaAnos("10/05/2000", "10/05/2010"));
    assertEquals(9.1, Utilidades.getDiferencaAnos("10/05/2000", "09/05/2010"), 1e-9);
    assertEquals(0.0, Utilidades.getDiferencaAnos("", "09/05/2010"));
    assertEquals(10.0, Utilidades.getNrAnosDouble(new GregorianCalendar(2000, Calendar.JANUARY, 1),
        new GregorianCalendar(2010, Calendar.JANUARY, 1)));
    // getNrAnosDouble divides days by 365. From 1 January to 2 July 2010 there are
    // 31+28+31+30+31+30+1 = 182 days, so the result is 182/365.
    assertEquals(182 / 365.0, Utilidades.getNrAnosDouble(new GregorianCalendar(2010, Calendar.JANUARY, 1),
        new GregorianCalendar(2010, Calendar.JULY, 2)), 1e-9);
    // The expected text comes from the default DateFormat, so it follows the JVM locale.
    assertEquals(DateFormat.getDateInstance().format(new SimpleDateFormat("dd/MM/yyyy").parse("25/12/2020")),
        Utilidades.formataData("25/12/2020"));
    assertThrows(Exception.class, () -> Utilidades.formataData("invalida"));
    // 2024 is a leap year, so 28/02 plus one day is 29/02.
    assertEquals("29/02/2024", Utilidades.somaDias("28/02/2024", 1));
    assertEquals("", Utilidades.somaDias("invalida", 1));
    assertEquals(10, Utilidades.getNrAnos("10/05/2000", "10/05/2010"));
    assertEquals(-10, Utilidades.getNrAnos("10/05/2010", "10/05/2000"));
    // Only whole years count: one day short of ten years gives 9.
    assertEquals(9, Utilidades.getNrAnos("10/05/2000", "09/05/2010"));
    assertEquals(3, Utilidades.getNrMeses("15/01/2024", "15/04/2024"));
    assertEquals(-3, Utilidades.getNrMeses("15/04/2024", "15/01/2024"));
    // From 15/01 to 01/03 only 15/02 has been reached, so one whole month.
    assertEquals(1, Utilidades.getNrMeses("15/01/2024", "01/03/2024"));
    assertEquals(-1, Utilidades.getNrMeses("x", "15/01/2024"));
    // The span crosses 29/02/2024, so it is 2 days. getDiferencaDias with the dates swapped gives
    // the same span as -2.
    assertEquals(2, Utilidades.getNrDias("28/02/2024", "01/03/2024"));
    assertEquals(-2, Utilidades.getDiferencaDias("01/03/2024", "28/02/2024"));
  }

  @Test
  void mensagensNaSessao() {
    MockHttpSession sessao = new MockHttpSession();
    // Each message goes into the first free slot: "primeira" into mensagem1 and "segunda" into
    // mensagem2. After mensagem1 is read and removed, "terceira" fills it again.
    Utilidades.defineAtributo("primeira", sessao);
    Utilidades.defineAtributo("segunda", sessao);
    assertEquals("segunda", sessao.getAttribute("mensagem2"));
    assertEquals("primeira", Utilidades.putRemMensagem("mensagem1", sessao));
    assertNull(sessao.getAttribute("mensagem1"));
    assertEquals("", Utilidades.putRemMensagem("mensagem1", sessao));
    Utilidades.defineAtributo("terceira", sessao);
    assertEquals("terceira", sessao.getAttribute("mensagem1"));
    // putMensagens writes four paragraphs, using &nbsp; for empty slots, and empties the session.
    assertEquals(" <p align=center>terceira</p>\n<p align=center>segunda</p>\n"
        + "<p align=center>&nbsp;</p>\n<p align=center>&nbsp;</p>\n", Utilidades.putMensagens(sessao));
    assertFalse(sessao.getAttributeNames().hasMoreElements());
  }

  @Test
  void criptoPasswordDaOSha1EmBase64() {
    // The expected value is the SHA-1 digest of "abc" in Base64.
    assertEquals("qZs+LnfWnPs2YfGwvWKTgQeC5O4=", Utilidades.criptoPassword("abc"));
  }
}
