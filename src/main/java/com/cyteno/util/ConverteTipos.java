/*
 * Converts between strings and numbers, dates and SQL text fragments. The parsing methods give
 * zero for null or empty text and wrap parse errors in ExcecaoUsuario. The SQL helpers map empty
 * text to null, IS NULL or a range, double single quotes inside literals, and pass numbers through
 * BigDecimal so only numeric text reaches the SQL. The synchronized methods lock on the class, so
 * their calls run one at a time.
 */
package com.cyteno.util;

import com.cyteno.util.excecao.ExcecaoUsuario;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.GregorianCalendar;

public class ConverteTipos {

  synchronized public static int strParaInt(String str)
                                            throws Exception {
    int inteiro = 0;
    try {
      // Null or empty text yields 0; text such as "12a" fails parseInt and is rethrown as
      // ExcecaoUsuario with the parser's message prefixed.
      if (str == null || str.length() == 0) {
        return inteiro;
      }
      inteiro = Integer.parseInt(str);
      return inteiro;
    } catch (Exception e) {
      throw new ExcecaoUsuario(e.getMessage()+" - "+"Erro ao converter tipo string",
                               "Erro ao converter tipo string");
    }
  }

  synchronized public static String intParaStr(int inteiro) throws Exception{
    Integer intobj = null;
    try {
      intobj = new Integer(inteiro);
    } catch (Exception e) {
      throw new ExcecaoUsuario(e.getMessage()+" - "+"Erro ao converter tipo inteiro",
                               "Erro ao converter tipo inteiro");
    }
    if(intobj == null) {
        return " ";
    }
    return intobj.toString();
  }

  synchronized public static String floatParaStr(float decimal) throws Exception {
    Float floatobj = null;
    try {
      floatobj = new Float(decimal);
    } catch (Exception e) {
      throw new ExcecaoUsuario(e.getMessage()+" - "+"Erro ao converter tipo decimal",
                               "Erro ao converter tipo decimal");
    }
    if(floatobj == null) {
      return " ";
    }
    return floatobj.toString();
  }

  synchronized public static float strParaFloat(String str)
                                    throws Exception {
    float decimal = 0.0f;
    Float floatobj = null;
    if (str == null || str.length() == 0 ||
        str.equalsIgnoreCase(",00") ||
        str.equalsIgnoreCase(",0")) {
      return decimal;
    }
    try {
      // ",00" and ",0" were already answered with 0; here the decimal comma becomes a point so
      // Float can parse it, e.g. "3,5" gives 3.5.
      str = str.replace( ',','.' );
      floatobj = new Float(str);
      return floatobj.floatValue();
    } catch (Exception e) {
      throw new ExcecaoUsuario(e.getMessage()+" - "+"Erro ao converter tipo decimal",
                               "Erro ao converter tipo decimal");
    }
  }

  synchronized public static String converteStr(String str) {
    // str must not be null, since equalsIgnoreCase is called on it; empty text becomes null rather
    // than an empty quoted literal.
    if (str.equalsIgnoreCase("")) {
       return null;
    }
    return "'" + escapaAspas(str) + "'";
  }

  private static String escapaAspas(String str) {
    // Doubling each single quote turns a'b into a''b, so the quote stays inside the surrounding
    // literal.
    return str.replace("'", "''");
  }

  // Só um número entra como literal no SQL; outro texto lança NumberFormatException.
  private static String numeroSQL(String str) {
    // Surrounding spaces are trimmed and the value normalised, e.g. " 1e3 " becomes 1000.
    return new BigDecimal(str.trim()).toPlainString();
  }

   synchronized public static String converteNumLike(String str) {
    if(str.equalsIgnoreCase("")) {
        // An empty filter matches any value from 0 to 999999999999999 instead of one exact number.
        return " BETWEEN 0 AND 999999999999999 ";
    }
    return " = " + numeroSQL(str);
  }

  synchronized public static String converteNum(String str) {
    if(str.equalsIgnoreCase("")) {
        return null;
    }
    return numeroSQL(str);
  }

  synchronized public static String converteData(String str) {
    if (str.equalsIgnoreCase("")) {
        return null;
    }
    return " WIS_TO_DATE('"+escapaAspas(str)+"','DD/MM/YYYY') ";
  }

  synchronized public static String converteStrWhere(String str) {
    if (str.equalsIgnoreCase("")) {
      return " IS NULL ";
    }
    return " = '"+ escapaAspas(str) + "' ";
  }

  synchronized public static String converteNumWhere(String str){
    if(str.equalsIgnoreCase("")) {
      return " IS NULL ";
    }
    return " = "+ numeroSQL(str) + " ";
  }

  synchronized public static String converteDataWhere(String str){
    if (str.equalsIgnoreCase("")) {
      return " IS NULL ";
    }
    return "= WIS_TO_DATE('"+escapaAspas(str)+"','DD/MM/YYYY') ";
  }

  synchronized public static String formataNumerico( double num , int precisao ){
     // Grouping plus exactly precisao fraction digits, rounded half-even; separators follow the
     // default locale, e.g. 1234.567 with precision 2 gives "1,234.57" in an English locale.
     DecimalFormat df = new DecimalFormat("#,##0");
     df.setMinimumFractionDigits( precisao );
     df.setMaximumFractionDigits( precisao );
     return df.format( num );
  }

  public static GregorianCalendar strToGregorianCalendar(String parData)
  throws Exception
  {
	   if(!"".equals(parData))
	   {		       


		   //Format ptbr
		   //26/03/2004
		   String data=parData;
		   // The text before the first slash is the day, the text before the second is the month,
		   // and the rest is the year; with fewer than two slashes indexOf returns -1 and
		   // substring throws.
		   String dia ="";
		   String mes ="";
		   String ano ="";
		   //pega o dia
		   dia=data.substring(0,data.indexOf("/"));
		   data=data.substring(data.indexOf("/")+1,data.length());
		   //pega o mes
		   mes=data.substring(0,data.indexOf("/"));
		   data=data.substring(data.indexOf("/")+1,data.length());
		   //pega o ano
		   ano=data;
		   // GregorianCalendar months start at 0, so "26/03/2004" becomes year 2004, month 2, day
		   // 26.
		   GregorianCalendar dataIni = new GregorianCalendar(Integer.parseInt(ano),Integer.parseInt(mes)-1,Integer.parseInt(dia));
		   return dataIni;		
	   
	   }else{
		   return null;
	   }
  }
}
