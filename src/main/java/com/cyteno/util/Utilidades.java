package com.cyteno.util;

import com.cyteno.util.excecao.ExcecaoUsuario;

import java.security.MessageDigest;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import javax.servlet.http.HttpSession;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class Utilidades {
  public Utilidades() {
  }

  public static boolean notNull(Object valor) {
        if (valor!=null)
            return true;
           return false;
  }

  public static String getNVL(Object valor, String v_nulo) {
    if (valor==null)
    return v_nulo;
    else
    return valor.toString();
  }

  public static String getNVL(int valor, String v_nulo) throws Exception {
    String valorstr = ConverteTipos.intParaStr(valor);
    return valorstr;
  }

  public static String getNVL(float valor, String v_nulo) throws Exception{
    String valorstr = ConverteTipos.floatParaStr(valor);
    return valorstr;
  }

  public static String getNVL(String valor, String v_nulo) {
    if (valor==null)
        return v_nulo;
        else
        return valor;

  }

  public static String decode(int valor1, int valor2, String valor3) throws Exception {
  String valor1str = ConverteTipos.intParaStr(valor1);
  String valor2str = ConverteTipos.intParaStr(valor2);

        if (valor1str.equals(valor2str))
            return valor3;
        else
            return valor1str;
  }

  public static String decode(float valor1, float valor2, String valor3) throws Exception {
  String valor1float = ConverteTipos.floatParaStr(valor1);
  String valor2float = ConverteTipos.floatParaStr(valor2);

        if (valor1float.equals(valor2float))
            return valor3;
        else
            return valor1float;
  }

  public static String decode(String valor1, String valor2, String valor3) {
    valor1 = getNVL(valor1, "");
    valor2 = getNVL(valor2, "");
         if (valor1.equals(valor2))
            return valor3;
        else
            return valor1;
  }

  public static String decode(String valor1, String valor2, String valor3, String valor4) {
        if (valor1.equals(valor2))
            return valor3;
        else
            return valor4;
  }

  public static String decode(long valor1, long valor2, String valor3, String valor4) {
        if (valor1 == valor2)
            return valor3;
        else
            return valor4;
  }



  /**
   * Utilidades ...
   * Método responsável por pegar uma determinada mensagem que foi guardada
   * em um atributo de uma sessão. Após pegar o valor da mensagem esse mesmo
   * atributo é removido da sessão, para evitar problemas com reutilização do
   * mesmo atributo em um outro comando da aplicação.
   *
   * @param atributo
   *            Nome do atributo específico contendo a mensagem.
   * @param sessao
   *            Contexto da sessão Web.
   * @return String
   */
  public static String putRemMensagem(String atributo, HttpSession sessao) {
      String aux = (String) sessao.getAttribute(atributo);
      sessao.removeAttribute(atributo);
      return Utilidades.getNVL(aux, "");
   };


   /**
   * Utilidades ...
   * Método responsável por pegar as mensagens que foram guardadas
   * em atributos de uma sessão. Após verificar a existência de cada mensagem
   * ela é guardada em uma String gerando uma saída padronizada. E, no final,
   * os atributos são removidos da sessão, para evitar problemas com reutilização
   * dos mesmos atributos em um outro comando da aplicação.
   *
   * @param sessao contexto da sessão Web
   * @return String
   */
  public static String putMensagens(HttpSession sessao)   {
  String mensagens = " ";

            if (sessao.getAttribute("mensagem1")!=null)
            mensagens = mensagens+"<p align=" + "center" + ">"+(String) sessao.getAttribute("mensagem1") + "</p>" + '\n';
            else
            mensagens = mensagens + "<p align=center>&nbsp;</p>" + '\n';

            if (sessao.getAttribute("mensagem2")!=null)
            mensagens = mensagens+"<p align=" + "center" + ">"+(String) sessao.getAttribute("mensagem2") + "</p>"+ '\n';
            else
            mensagens = mensagens + "<p align=center>&nbsp;</p>" + '\n';

            if (sessao.getAttribute("mensagem3")!=null)
            mensagens = mensagens+"<p align=" + "center" + ">"+(String) sessao.getAttribute("mensagem3") + "</p>"+ '\n';
            else
            mensagens = mensagens + "<p align=center>&nbsp;</p>" + '\n';

            if (sessao.getAttribute("mensagem4")!=null)
            mensagens = mensagens+"<p align=" + "center" + ">"+(String) sessao.getAttribute("mensagem4") + "</p>" + '\n';
            else
            mensagens = mensagens + "<p align=center>&nbsp;</p>" + '\n';

    eliminaAtributos(sessao);
    return mensagens;
};

  /**
   * Utilidades ...
   * Método responsável por eliminar todos os atributos relacionados as
   * mensagens.
   *
   * @param sessao contexto da sessão Web
   *
   */
  public static void eliminaAtributos(HttpSession sessao) {
       if (sessao.getAttribute("mensagem1")!=null)
         sessao.removeAttribute("mensagem1");
        if (sessao.getAttribute("mensagem2")!=null)
          sessao.removeAttribute("mensagem2");
          if (sessao.getAttribute("mensagem3")!=null)
           sessao.removeAttribute("mensagem3");
         if (sessao.getAttribute("mensagem4")!=null)  {
           sessao.removeAttribute("mensagem4");
         }
  };

  /**
     * Utilidades ...
     * Método responsável por guardar a mensagem que será apresentada dentro
     * de um atributo de uma sessão. Os atributos possuem um nome padrão,
     * eles especificam mensagem com um caracter juntamente com um número incre-
     * mental. Ex. mensagem1. Sendo 1 o número. A principio, quando o método é
     * chamado o primeiro caracter da String instancia inicia com o valor 1.
     *
     * @param valor
     *            Mensagem a ser guardada.
     * @param sessao
     *            contexto da sessão Web.
     *
     */
    public static void defineAtributo(String valor,  HttpSession sessao)  {
        int k = 1;
        String nome;
        // sendo mensagem1, mensagem2, mensagem3, etc..
        do {
            nome = "mensagem" + k;
            k++;
        }while (sessao.getAttribute(nome)!= null);

        sessao.setAttribute(nome, valor);

    }


    public static String populaListItem(ResultSet res){
        String retorno ="";
        try{
        if (res !=null) {
            while (res.next()){
                    retorno = retorno + "<option value='" + res.getString(1) +
                    "'>" + res.getString(2)+"</option> "+ '\n';
            }
        }
        }catch(SQLException e){
            System.out.println("Erro de SQL");
            System.err.println("Erro de SQL: "+ e);
        }
        return retorno;
    }

    /**
     *  Preenche um campo alfanumérico a esquerda com um determinado caracter.
     *
     * @param Texto
     *            texto original.
     * @param Preenchimento
     *            caracter de preenchimento apenas um char.
     * @param Tamanho
     *            Tamanho final do campo.
     */
    public static String preencheEsquerda(String Texto, String Preenchimento, int Tamanho) {

        if (Texto != null) {
            String Aux = Preenchimento;
            String Result = Texto;

            if (Texto.length() < Tamanho) {
                for (int i = 1; i <= Tamanho; i++) {
                    Aux = Aux + Preenchimento;
                }
                Result = Aux.substring(0, Tamanho - Texto.length()) + Texto;
            }else
            {
                Result = Texto.substring(0,Tamanho);
            }
                return Result;
        } else {
            return null;
        }
    }
    /**
     *  Preenche um campo alfanumérico a direita com um determinado caracter.
     *
     * @param Texto
     *            texto original.
     * @param Preenchimento
     *            caracter de preenchimento apenas um char.
     * @param Tamanho
     *            Tamanho final do campo.
     */
    public static String preencheDireita(String Texto, String Preenchimento, int Tamanho) {

        if (Texto != null) {
            String Aux = Preenchimento;
            String Result = Texto;

            if (Texto.length() < Tamanho) {
                for (int i = 1; i <= Tamanho; i++) {
                    Aux = Aux + Preenchimento;
                }
                int dif = Tamanho - Texto.length();
                String dif2 = Aux.substring(0, dif);
                Result = Texto + dif2;

            }else
            {
                Result = Texto.substring(0,Tamanho);
            }
                return Result;
        } else {
            return null;
        }
    }

    
    
    
    
     /**
   * Retorna data atual em String.
   * @return String data dia/mes/ano.
   */


    public static String DataAtual() throws Exception {
    Calendar hoje = Calendar.getInstance();
    String dia = ConverteTipos.intParaStr(hoje.get(Calendar.DAY_OF_MONTH));
     // Meses começam do zero
    String mes = ConverteTipos.intParaStr(hoje.get(Calendar.MONTH) + 1);
    String ano = ConverteTipos.intParaStr(hoje.get(Calendar.YEAR));

    if(ConverteTipos.strParaInt(dia) < 10 ) dia = '0'+dia;
    if(ConverteTipos.strParaInt(mes) < 10 ) mes = '0'+mes;

    return dia + '/' + mes + '/' + ano;
  }


  
  /**
   * Retorna data anterior ao dia de hoje em String.
   * @return String data dia/mes/ano.
   */

  public static String DataAnterior() throws Exception {
    // Monta os objetos para trabalhar com data
    DateTimeFormatter formatador = DateTimeFormat.forPattern("dd/MM/yyyy");
    DateTime dataBase = formatador.parseDateTime(DataAtual());
    DateTime dataAnterior = dataBase.minusDays(1);

    return dataAnterior.toString(formatador);
  }

   public static String DataAnterior(String formatacao) throws Exception {

    Date dataHoje = new Date();
    // Inicia e seta o objeto gregorian com a data de hoje.
    GregorianCalendar gcDataHoje = new GregorianCalendar();
    gcDataHoje.setTime(dataHoje);
    // Subtrai 01 dia da data de hoje.
    gcDataHoje.add(Calendar.DATE,-1);
    // Retorna a data anterior e inicia a transformação.
    Date d = gcDataHoje.getTime();

    SimpleDateFormat formatador;
    if(formatacao !=null && !formatacao.equalsIgnoreCase(""))
    {
       formatador = new SimpleDateFormat(formatacao);
    }else{
       formatador = new SimpleDateFormat("dd/MM/yyyy");
    }
    //Formata
    String s = formatador.format(d);

    return s;
  }

  /**
   * Formata a data informada em String.
   * @param prData Data a ser formatada.
   * @param formatacao Formatação a ser utilizada p.ex:(DD/MM/AA ou DD-MM-AA ...).
   * @return String data dia/mes/ano.
   */

  public static String DataAtual(Date prData, String formatacao) throws Exception, IllegalArgumentException {
    String s = "";

    SimpleDateFormat formatador = null;
    Date d = null;

    try {
      GregorianCalendar gcDataHoje = new GregorianCalendar();
      gcDataHoje.setTime(prData);
      d = gcDataHoje.getTime();
    }
    catch (Exception e) {
      System.out.println("Data Inválida!");
      throw e;
    }

    try {
      if(formatacao !=null && !formatacao.equalsIgnoreCase("")) {
        formatador = new SimpleDateFormat(formatacao);
      } else {
        formatador = new SimpleDateFormat("dd/MM/yyyy");
      }

      s = formatador.format(d);

    }
    catch (IllegalArgumentException e) {
      System.out.println("Formato Inválido!!");
      throw e;
    }
    catch (Exception e1) {
      System.out.println("Erro -!" + e1.getMessage());
      throw e1;
    }
    return s;
  }

  /**
   * Pega a data atual, soma um ano completo e retona a nova data em String.
   * @return String data atual + um ano.
   */

  public static String DataAtualMais1AnoCompleto() throws Exception {
    DateTimeFormatter formatador = DateTimeFormat.forPattern("dd/MM/yyyy");
    DateTime dataBase = formatador.parseDateTime(DataAtual());
    DateTime dataMais1Ano = dataBase.plusDays(365);

    if(dataMais1Ano.getDayOfMonth()!= dataBase.getDayOfMonth())
      dataMais1Ano = dataBase.plusDays(366);

    return dataMais1Ano.toString(formatador);
  }

  /**
   * Pega a data atual e soma 365 dias.
   * @return String data atual + 365 dias.
   */

  public static String DataAtualMais1Ano() throws Exception {
    DateTimeFormatter formatador = DateTimeFormat.forPattern("dd/MM/yyyy");
    DateTime dataBase = formatador.parseDateTime(DataAtual());
              DateTime dataMais1Ano = dataBase.plusDays(365);

    return dataMais1Ano.toString(formatador);
  }


  public static String DataMais1Ano(String data) throws Exception {

    if(!data.equals("")) {
      DateTimeFormatter formatador = DateTimeFormat.forPattern("dd/MM/yyyy");
      DateTime dataBase = formatador.parseDateTime(data);
      DateTime dataMais1Ano = dataBase.plusDays(365);

      return dataMais1Ano.toString(formatador);
    } else {
      return data;
    }
  }

  public static String DataMais1AnoCompleto(String data) throws Exception {

    if(!data.equals("")) {
      DateTimeFormatter formatador = DateTimeFormat.forPattern("dd/MM/yyyy");
      DateTime dataBase = formatador.parseDateTime(data);
      DateTime dataMais1Ano = dataBase.plusDays(365);

      if(dataMais1Ano.getDayOfMonth()!= dataBase.getDayOfMonth())
        dataMais1Ano = dataBase.plusDays(366);

      return dataMais1Ano.toString(formatador);
    } else {
      return data;
    }
  }

   public static int getUltimoDiaDoMes(String data) {
        try {
            if (data == null || data.length() < 10) return 0;
            
            Calendar cal = new GregorianCalendar();
            cal.clear();
            cal.set(Calendar.YEAR, Integer.parseInt(data.substring(6)));
            cal.set(Calendar.MONTH, Integer.parseInt(data.substring(3, 5)) - 1);
            return cal.getActualMaximum(Calendar.DAY_OF_MONTH);
            
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
  
  /**
   * Retorna o ano e o mes da data atual no formato aaaamm.
   * @return String ano e mes atual.
   */

  public static String AnoMes() throws Exception {
    int mes;
    int ano;

    DateTimeFormatter formatador = DateTimeFormat.forPattern("dd/MM/yyyy");
    DateTime dataBase = formatador.parseDateTime(DataAtual());
    mes = dataBase.getMonthOfYear();
    ano = dataBase.getYear();

    if(mes<10) {
      return "" + ano + 0 + mes;
    } else {
      return "" + ano + mes;
    }
  }

  /**
   * Pega duas datas, verifica se estão preenchidas e devolve o valor númerico da diferença.
   * @param iniData Data Inicial.
   * @param fimData Data Final.
   * @return double diferença em ano e mês.
   */

   public static double getDiferencaAnos(String iniData, String fimData) throws Exception {
    int difAno = 0;
    int difMes = 0;
    int difDia = 0;
    double quebrado = 0;
    double retorno = 0;

    try {
      if(!iniData.equalsIgnoreCase("") && !fimData.equalsIgnoreCase("")) {

        String data = iniData;
        String data2 = fimData;

        int dia    = ConverteTipos.strParaInt(data.substring(0,data.indexOf("/")));
        data = data.substring(data.indexOf("/") + 1, data.length());
        int mes    = ConverteTipos.strParaInt(data.substring(0,data.indexOf("/")));
        data = data.substring(data.indexOf("/") + 1, data.length());
        int ano    = ConverteTipos.strParaInt(data);

        int dia2 = ConverteTipos.strParaInt(data2.substring(0,data2.indexOf("/")));
        data2 = data2.substring(data2.indexOf("/") + 1, data2.length());
        int mes2 = ConverteTipos.strParaInt(data2.substring(0,data2.indexOf("/")));
        data2 = data2.substring(data2.indexOf("/") + 1, data2.length());
        int ano2 = ConverteTipos.strParaInt(data2);

        difAno = ano2 - ano;
        difMes = mes2 - mes;
        difDia = dia2 - dia;

        if(difMes > 0) {
          quebrado = 0.1;
        } else if(difMes < 0) {
          difAno = difAno - 1;
          quebrado = 0.1;
        } else if(difMes == 0) {
          if(difDia > 0) {
            quebrado = 0.1;
          } else if(difDia < 0) {
            difAno = difAno - 1;
            quebrado = 0.1;
          } else if(difDia == 0) {
            quebrado = 0;
          }
        }

        retorno = difAno + quebrado;
      }

      return retorno;
    } catch (Exception e) {
      throw new Exception(e.toString());
    }
  }

  /**
   * Pega os dias do intervalo, coverte para anos e devolve e número de anos.
   * @param start Data Inicial.
   * @param end Data Final.
   * @return double número de anos.
   */

  public static double getNrAnosDouble(Calendar start, Calendar end){
    long millis = end.getTimeInMillis() - start.getTimeInMillis();
    long days = millis / (1000 * 60 * 60 * 24);
    int startyear = start.get(Calendar.YEAR);
    int endyear = end.get(Calendar.YEAR);
    if (start.get(Calendar.MONTH)>Calendar.FEBRUARY) {
      startyear +=1;
    }
    if (end.get(Calendar.MONTH)<Calendar.FEBRUARY || (end.get(Calendar.MONTH)==Calendar.FEBRUARY && end.get(Calendar.DATE)<29)) {
      endyear -=1;
    }
    int feb29s = 0;
    for (int i=startyear;i<=endyear;i++) {
      if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0) {
        feb29s++;
      }
    }

    double x = new Double(days - feb29s) / 365;
    System.out.println(x);
    return x;
 }

 

  /**
   * Converte um valor no padrão brasileiro (com '.' de milhar e ',' decimal)
   * para o padrão com '.' decimal.
   * @param valorParam String.
   * @return String valor ajustado.
   */
  public static String ajustaValorPontoDec (String valorParam) {

    if (valorParam!=null){
      StringBuffer str = new StringBuffer (valorParam);

      if (valorParam.indexOf(".")==-1 && valorParam.indexOf(",")!=-1){
        // troca a ',' decimal por '.'
        valorParam = str.toString().replace(',','.');
      }else if (valorParam.indexOf(".")!=-1 && valorParam.indexOf(",")!=-1){
        for(;str.toString().indexOf(".")!=-1;) {
          //Obtem a posição do ponto de milhar.
          int posVirgula = str.toString().indexOf(".");
          //deleta o ponto no string buffer
          str= str.deleteCharAt(posVirgula);
        }
        valorParam = str.toString().replace(',','.');
      }
    }

    return valorParam;
  }

  public static String retornaAno(){
    // Retorna o ano atual.
    GregorianCalendar ano = new GregorianCalendar();

    String retorno = null;
    try{
      retorno = ConverteTipos.intParaStr(ano.get(Calendar.YEAR));
    }catch(Exception e){
      System.out.print("CmdNovoCalculo ==> retornaAno() -- Erro: " + e.getMessage());
    }
    return retorno;
  }

  public static String formataData(String dt1) throws Exception {
    Date d;
    try {
      // formata a entrada
      DateFormat f2 = new SimpleDateFormat("dd/MM/yyyy");
      d = f2.parse(dt1);
    }
    catch (ParseException e) {
      System.out.println("Data invalida");
      throw e;
    }
    catch (Exception e)     {
      System.out.println("Erro de conversão de data");
      throw e;
    }
    // Formata para exibição
    return DateFormat.getDateInstance().format(d);
  }

  public static String formataValor(double valor) {
    DecimalFormat decimalFormat = (DecimalFormat) DecimalFormat.getInstance(new Locale( "pt" ));
    decimalFormat.applyLocalizedPattern("###.###.##0,00##");
    return decimalFormat.format(valor);
  }

   public static String somaDias(String data, int dias){
      String retorno = "";

      try {
            DateTimeFormatter formatador = DateTimeFormat.forPattern("dd/MM/yyyy");
            DateTime dataInit = formatador.parseDateTime(data);
            dataInit = dataInit.plusDays(dias);
            retorno = dataInit.toString(formatador);

        } catch (Exception e) { }
       return retorno;
   }


     /**
     *  Descobre o número de anos de uma intervalo de data.
     * @param dtInicio data inicial (dd/MM/yyyy)
     * @param dtFim data final (dd/MM/yyyy)
     * @return int - nr de anos.
     */

   public static int getNrAnos(String dtInicio, String dtFim){

     int age = 0;
     boolean flDtAnterior = false;
     DateTimeFormatter formatador = DateTimeFormat.forPattern("dd/MM/yyyy");
     DateTime dataInit = formatador.parseDateTime(dtInicio);
     DateTime dataVig = formatador.parseDateTime(dtFim);
     
     DateTime dataBase = null;

     // busca a data mais antiga (anterior)
     if(dataInit.compareTo(dataVig) > 0) {
       dataBase = new DateTime(dataInit);
       dataInit = dataVig;
       flDtAnterior = true;
     } else if(dataInit.compareTo(dataVig) <= 0) {
       dataBase = new DateTime(dataVig);
     }

     int contador = 0;

     while(dataInit.compareTo(dataBase.minusYears(contador + 1)) <= 0){
           contador++;
     }

     age = contador;

     if(flDtAnterior) {
       age *= -1;
     }

     return age;
   }

    /**
     * Calcula o número de meses entre dois intervalos
     * @param dtInicio data inicial (dd/MM/yyyy)
     * @param dtFim data final (dd/MM/yyyy)
     * @return número de meses, ou -1 em caso de erro
     */
  public static int getNrMeses(String dtInicio, String dtFim) {

    int resp = 0;
    boolean flDtAnterior = false;

    try {
      DateTimeFormatter formatador = DateTimeFormat.forPattern("dd/MM/yyyy");
      DateTime dataInit = formatador.parseDateTime(dtInicio);
      DateTime dataVig = formatador.parseDateTime(dtFim);
      DateTime dataBase = null;

      if(dataInit.compareTo(dataVig) > 0) {

        dataBase = new DateTime(dataInit);
        dataInit = dataVig;
        
        flDtAnterior = true;
      } else if(dataInit.compareTo(dataVig) <= 0) {
        dataBase = new DateTime(dataVig);
      }

      int contador = 0;

      while(dataInit.compareTo(dataBase.minusMonths(contador + 1)) <= 0){

        contador++;
      }
      resp = contador;
      if(flDtAnterior)
        resp *= -1;


    } catch(Exception e) {
      resp = -1;
    e.printStackTrace();
    }

    return resp;
  }
    /**
     * Calcula o número de dias entre dois intervalos
     * @param dtInicio data inicial (dd/MM/yyyy)
     * @param dtFim data final (dd/MM/yyyy)
     * @return número de dias, ou -1 em caso de erro
     */
  public static int getNrDias(String dtInicio, String dtFim) {

    int resp = 0;
    boolean flDtAnterior = false;

    try {
      DateTimeFormatter formatador = DateTimeFormat.forPattern("dd/MM/yyyy");
      DateTime dataInit = formatador.parseDateTime(dtInicio);
      DateTime dataVig = formatador.parseDateTime(dtFim);
      DateTime dataBase = null;

      if(dataInit.compareTo(dataVig) > 0) {

        dataBase = new DateTime(dataInit);
        dataInit = dataVig;
        
        flDtAnterior = true;
      } else if(dataInit.compareTo(dataVig) <= 0) {
        dataBase = new DateTime(dataVig);
      }

      int contador = 0;

      while(dataInit.compareTo(dataBase) != 0 && dataInit.compareTo(dataBase) != 1){

        contador++;
        dataBase = dataBase.minusDays(1);
      }
      resp = contador;
      if(flDtAnterior) {
        resp *= -1;
      }
      
    } catch(Exception e) {
        resp = -1;
    e.printStackTrace();
    }
    return resp;
  }

   public static int getIdade(String parData) throws Exception {
      try {

        int v_idade = 0;

        if ("".equals(parData)){
            return v_idade;
        }

        v_idade = Utilidades.getNrAnos(parData, DataAtual());
        return v_idade;
        
        }
        catch (Exception e)   {
        System.out.println("NgcSegAutoDepara-getIdade-" + e.toString());
        throw new ExcecaoUsuario("NgcSegAutoDepara-getIdade-" + e.toString(), "Problema na execução! Retorne ao menu e tente novamente.");
      }

   }

   /**
    * Serve para substituir palavra acentuadas e com Ç.
    * 
    * @param _palavra - Palavra modificada.
    * @return palavra sem acentos
    */
    public static String substituiVogais(String _palavra) {
        String _result = "";
        int _totalPalavra = _palavra.length();
        char _caracter;
        int _valorAscii;
        for (int _contador = 0; _contador <= (_totalPalavra - 1); _contador++) {
            _caracter = _palavra.charAt(_contador);
            _valorAscii = _caracter;
            if (_valorAscii <= 96 || _valorAscii >= 123) {
                // variações acentuadas de A
                if ((_valorAscii > 191 && _valorAscii < 198) || (_valorAscii > 223 && _valorAscii < 230)) {
                    _caracter = 'A';
                } // variações acentuadas de E
                else if ((_valorAscii > 199 && _valorAscii < 204) || (_valorAscii > 231 && _valorAscii < 236)) {
                    _caracter = 'E';
                } // variações acentuadas de I
                else if ((_valorAscii > 204 && _valorAscii < 208) || (_valorAscii > 235 && _valorAscii < 240) ||
                    (_valorAscii == 121 && _valorAscii == 89)) {
                    _caracter = 'I';
                } // variações acentuadas de O
                else if ((_valorAscii > 209 && _valorAscii < 215) || (_valorAscii > 241 && _valorAscii < 247)) {
                    _caracter = 'O';
                } // variações acentuadas de U
                else if ((_valorAscii > 216 && _valorAscii < 221) || (_valorAscii > 248 && _valorAscii < 253))
                    _caracter = 'U';
            }
            if (_caracter == 'Ç') {
                _caracter = 'C';
            }
            if (_valorAscii > 64 || _valorAscii < 91 || _caracter == ' ') {
                _result = _result + _caracter;
            }
        }
        return _result;
    }

    /**
     * Busca a diferença entre duas datas
     * 
     * @param dtInicio data inicial (dd/MM/yyyy)
     * @param dtFim data final (dd/MM/yyyy)
     * @return número de dias
     */
    public static int getDiferencaDias(String dtInicio, String dtFim) throws Exception {
        return getNrDias(dtInicio, dtFim);
    }

    /**
     * Metodo para criptografar a senha no acesso
     * 
     * @param strOriginal senha original
     * @return hash SHA da senha em Base64
     */

    public static String criptoPassword(String strOriginal){
        String strCripto = null;
        
        try {
            byte[] plainText    = strOriginal.getBytes("UTF-8");
            MessageDigest md    = MessageDigest.getInstance("SHA");
            md.update(plainText);
            strCripto           = Base64.getEncoder().encodeToString(md.digest());

        } catch (Exception e) {
            System.out.println("Utilidades-criptoPassword-" + e.toString() + " - Erro ao criptografar o password informado");
        }
        return strCripto;
    }



}
