/*
 * Checks ConverteTipos: number parsing and formatting with the Brazilian decimal comma, the
 * ExcecaoUsuario raised on text that is not a number, the SQL literals and WHERE fragments it
 * builds (quote doubling, null or IS NULL for empty input), and date parsing into
 * GregorianCalendar.
 */
package com.cyteno.util;

import static org.junit.jupiter.api.Assertions.*;

import com.cyteno.util.excecao.ExcecaoUsuario;

import java.text.DecimalFormatSymbols;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;

class ConverteTiposTest {

  @Test
  void converteNumerosComVirgulaBrasileira() throws Exception {
    assertEquals(42, ConverteTipos.strParaInt("42"));
    // Empty text gives 0, not an exception.
    assertEquals(0, ConverteTipos.strParaInt(""));
    assertEquals("7", ConverteTipos.intParaStr(7));
    assertEquals("2.5", ConverteTipos.floatParaStr(2.5f));
    assertEquals(1.5f, ConverteTipos.strParaFloat("1,5"));
    // The comma acts as the decimal separator, so ",00" parses as zero.
    assertEquals(0f, ConverteTipos.strParaFloat(",00"));
    // The expected separators come from the default locale, so the check holds under any locale.
    // 1234.5 with 2 decimals gives 1, the grouping separator, 234, the decimal separator, then 50.
    DecimalFormatSymbols s = new DecimalFormatSymbols();
    assertEquals("1" + s.getGroupingSeparator() + "234" + s.getDecimalSeparator() + "50",
        ConverteTipos.formataNumerico(1234.5, 2));
  }

  @Test
  void textoInvalidoDaExcecaoUsuario() {
    ExcecaoUsuario e = assertThrows(ExcecaoUsuario.class, () -> ConverteTipos.strParaInt("x1"));
    assertTrue(e.getMessage().endsWith("Erro ao converter tipo string"));
    assertThrows(ExcecaoUsuario.class, () -> ConverteTipos.strParaFloat("abc"));
  }

  @Test
  void literaisEFragmentosSql() {
    assertEquals("'O''Neil'", ConverteTipos.converteStr("O'Neil"));
    assertNull(ConverteTipos.converteStr(""));
    assertEquals(" = 5", ConverteTipos.converteNumLike("5"));
    // For empty input, converteNumLike gives a range from 0 to 999999999999999 instead of an
    // equality.
    assertEquals(" BETWEEN 0 AND 999999999999999 ", ConverteTipos.converteNumLike(""));
    assertEquals("5", ConverteTipos.converteNum("5"));
    assertNull(ConverteTipos.converteNum(""));
    assertEquals(" WIS_TO_DATE('01/02/2003','DD/MM/YYYY') ", ConverteTipos.converteData("01/02/2003"));
    assertNull(ConverteTipos.converteData(""));
    assertEquals(" = 'd''x' ", ConverteTipos.converteStrWhere("d'x"));
    assertEquals(" IS NULL ", ConverteTipos.converteStrWhere(""));
    assertEquals(" = 9 ", ConverteTipos.converteNumWhere("9"));
    assertEquals(" IS NULL ", ConverteTipos.converteNumWhere(""));
    // The number WHERE builders raise NumberFormatException, not the ExcecaoUsuario that
    // strParaInt raises.
    assertThrows(NumberFormatException.class, () -> ConverteTipos.converteNumWhere("abc"));
    assertThrows(NumberFormatException.class, () -> ConverteTipos.converteNumLike("abc"));
    // The date WHERE fragment starts with "=" and has no leading space, unlike the other
    // fragments.
    assertEquals("= WIS_TO_DATE('01/02/2003','DD/MM/YYYY') ", ConverteTipos.converteDataWhere("01/02/2003"));
    assertEquals(" IS NULL ", ConverteTipos.converteDataWhere(""));
  }

  @Test
  void strToGregorianCalendar() throws Exception {
    GregorianCalendar c = ConverteTipos.strToGregorianCalendar("26/03/2004");
    assertEquals(2004, c.get(Calendar.YEAR));
    // Calendar months count from zero, so the 03 in the text must come back as Calendar.MARCH.
    assertEquals(Calendar.MARCH, c.get(Calendar.MONTH));
    assertEquals(26, c.get(Calendar.DAY_OF_MONTH));
    assertNull(ConverteTipos.strToGregorianCalendar(""));
  }
}
