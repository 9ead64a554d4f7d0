/*
 * Builds HTML table fragments for a list-of-values picker from the Vector that
 * NgcLovs.getInstancia().getLov returns, where BtpTabela records are followed by one trailing
 * Vector of filter labels. getLov and getLovMultiSelect each strip that trailing Vector, emit
 * filter header and input rows, then render one page of records with hidden campo inputs for the
 * page script. getAllRecords instead packs every record into one pipe-joined hidden input per
 * column. The paging methods store the record count and page size in instance fields that
 * getNumPaginas reads, so the page count reflects the latest call on the same instance. Cell
 * values pass through escapeAtributo before they enter the markup.
 */
package com.cyteno.util.lov.visual;

import com.cyteno.util.lov.Mapeamentos;
import com.cyteno.util.lov.beans.BtpColuna;
import com.cyteno.util.lov.beans.BtpTabela;
import com.cyteno.util.lov.negocio.NgcLovs;
import com.cyteno.util.negocio.NgcException;
import com.cyteno.util.visual.VslException;

import java.util.Vector;

public class VslLov {
    /**
     * Total record count from the latest getLov, getLovMultiSelect or getAllRecords call; each
     * such call overwrites it.
     */
    private int numRegistros;
    /**
     * Page size from the latest paging call; getAllRecords leaves it unchanged.
     */
    private int regsPagina;

    /**
     * Divides the record count by the page size and rounds up: 25 records at 10 per page gives
     * 2.5, ceil 3.0, round 3. It relies on fields set by a preceding paging call.
     */
    public long getNumPaginas(){
        return Math.round(Math.ceil((double)this.numRegistros/this.regsPagina));
    }



  /**
   * Returns the filter rows and the rows of page pagina (1-based) for single selection, with each
   * visible cell a link to setaValores. When friendly is "no" the filter boxes start as '%',
   * otherwise they carry filtroInicial. Business-layer failures and any other exception come out
   * as VslException.
   */
  public String getLov(Object query
      , Vector params
      , Vector campos
      , String friendly
      , int regsPagina
      , int pagina
      , String filtroInicial)throws VslException{

    String tabelaStr = "";
    try{
      // Stored first so that getNumPaginas, called later while writing the footer, divides by this
      // call's page size.
      this.regsPagina = regsPagina;
      Vector registros;
      try{
        registros = NgcLovs.getInstancia().getLov(query, params, campos);
      }catch(NgcException e){
        throw new VslException(e.toString());
      }

      // The filter labels sit in the final element; after they are read and removed, registros
      // holds only BtpTabela records.
      Vector filtros = (Vector)registros.get(registros.size()-1);
      registros.remove(registros.get(registros.size()-1));
      //Cabeçalhos de filtros
      tabelaStr+="<tr>\n";
      // One bold header cell per filter label, in the order the business layer returned them.
      for(int k=0;k<filtros.size();k++)
        tabelaStr+="  <td class='fonteh6'><strong>"+filtros.get(k)+"</strong></td>"+'\n';

      tabelaStr+="</tr>\n";
      //Caixas para inserir filtros
      tabelaStr+="<tr class='clsTrCampoFiltro'>\n";
      // Filter inputs are numbered from 1 (filtro1, filtroOculto1, ...), and the count_f field
      // written after the loop tells the page script how many there are.
      for(int k=0;k<filtros.size();k++)
        tabelaStr += "  <td class='clsTdCampoFiltro'><input type='text' name='filtro"
            +(k+1)+"' "+(friendly.equals("no")?"value='%'":"value=\""+escapeAtributo(filtroInicial))+"\" class='caixatextolivre' onKeyDown='eCaractere(this)' onKeyUp='eCaractere(this)'>"
            +'\n'
            +"<input type='hidden' name='filtroOculto"+(k+1)+"' class='clsTxtCampoFiltro'></td>"+'\n';
      //variável com o número de filtros
            tabelaStr += "  <input type='hidden' name='count_f' value='"+filtros.size()+"'>"+'\n';
      //botão de pesquisa
      if(filtros.size()>0)
         tabelaStr += "<td class='clsTdPesquisa'><input class='submit' type='button' value='Pesquisar' onClick='pesquisa()'></td>";

      tabelaStr+="</tr>\n";

      //coloca as opções de refinamento
      if(friendly.equals("yes")){
        // Three radio rows follow, one per match mode (inicia, contendo, termina); in each
        // filtroRadioN group the inicia option is checked by default.
        tabelaStr+="<tr class='fonteh6'>\n";
        for(int k=0;k<filtros.size();k++){
          tabelaStr+="  <td><input type='radio' name='filtroRadio"+(k+1)+"' checked value='inicia'>"+
              "Inicia com"+"</td>"+'\n';
        }
        tabelaStr+="</tr>\n";
        tabelaStr+="<tr class='fonteh6'>\n";
        for(int k=0;k<filtros.size();k++){
          tabelaStr+="  <td><input type='radio' name='filtroRadio"+(k+1)+"' value='contendo'>"+
              "Contendo"+"</td>"+'\n';
        }
        tabelaStr+="</tr>\n";
        tabelaStr+="<tr class='fonteh6'>\n";
        for(int k=0;k<filtros.size();k++){
          tabelaStr+="  <td><input type='radio' name='filtroRadio"+(k+1)+"' value='termina'>"+
              "Termina com"+"</td>"+'\n';
        }

        // Closes the current table and opens a new one, so in friendly mode the records land in a
        // separate table styled paginasimples2.
        tabelaStr+="</tr></table>\n";

        tabelaStr+= "<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"paginasimples2\">\n\t";
      }

            // Counts the records of all pages, not just this one; the same number feeds
            // nuRegistrosPesquisa and getNumPaginas.
            numRegistros = registros.size();
            //determina o número de regs na página
            int q = registros.size()-(pagina-1)*regsPagina;
            // Records left from this page's first index, capped at one page: with 25 records at 10
            // per page, page 2 gives 15 capped to 10, page 3 gives 5, and page 4 gives -5 and
            // takes the else branch.
            q = q>regsPagina?regsPagina:q;
      if(q>0){
        //usa o primeiro registro para obter as colunas
            BtpTabela b = (BtpTabela)registros.elementAt(0);
            Vector colunas = b.getColunas();
        //gera o HTML dos headers
            tabelaStr+="<tr class='barramenufilho'>\n";
            // Column n is hidden when the string from Mapeamentos.getCamposOcultos contains ",n,";
            // for example ",2," drops the second column's header here and its visible cell below.
            for(int k=0;k<colunas.size();k++){
              //apresenta os headers das colunas somente se elas não fazem parte da lista de
              //campos ocultos
              if(Mapeamentos.getCamposOcultos(query).indexOf(","+(k+1)+",")<0)
                tabelaStr += "  <td colspan='2' class='fonteh3'>"+((BtpColuna)colunas.get(k)).getNome()+"</td>"+'\n';
            }
            tabelaStr+="</tr>\n";
            //for que percorre os registros da página
            for(int k=1;k<=q;k++){
              // k counts page rows from 1, so the absolute index is the page offset plus k-1: page
              // 3 at 10 per page puts k=1 at index 20. Even k rows get class linhasgrid2 and odd
              // rows get linhasgrid.
              b = (BtpTabela)registros.elementAt((regsPagina * (pagina - 1)) + k - 1);
                //faz altenância entre classes de CSS
                tabelaStr+="<tr class='linhasgrid"+(k%2==0?"2":"")+"'>\n";
                colunas = b.getColunas();
                //for para preenchimento de uma linha do quadro
                for(int w=0; w<colunas.size(); w++){
                  // Escaped once and reused for both the visible link text and the hidden field.
                  String valor = escapeAtributo(((BtpColuna)colunas.get(w)).getValor());
                  //apresenta os campos somente se eles não fazem parte da lista de
                  //campos ocultos

                  if(Mapeamentos.getCamposOcultos(query).indexOf(","+(w+1)+",")<0){
                    // The link passes only the row prefix campok_, and the hidden fields append
                    // the 1-based column number, so one prefix reaches every column of that row,
                    // hidden columns included.
                    tabelaStr+="  <td colspan='2'>\n    <a class='link-nomes' href='javascript:setaValores(\"campo"+k+'_'+"\""+")'>"+'\n'+valor+"    </a>"+'\n'+"  </td>"+'\n';
                   }
                  //coloca o campo escondido
                  tabelaStr+="  <input type='hidden' name='campo"+k+'_'+(w+1)+"' value='"+valor+"'>"+'\n';
                }

                tabelaStr += "</tr>\n";
              }

              // The footer spans the column count of the last rendered record and shows the page
              // count from getNumPaginas.
              tabelaStr += "<tr class='clsTrPagina'>\n  <td class='clsTdPagina' colspan='"+colunas.size()+"'>"+'\n'+
                  "    Pagina "+pagina+" de "+getNumPaginas()+
                  " &nbsp;&nbsp;&nbsp;  </td>"+'\n'+"</tr>"+'\n';
              // nuLinhas is the number of rows on this page (q) and nuColunas the number of
              // columns, which bound the campo{row}_{column} names written above.
              tabelaStr += "<input type='hidden' name='nuLinhas' value='"+q+"'>"+'\n';
              tabelaStr += "<input type='hidden' name='nuColunas' value='"+colunas.size()+"'>"+'\n';
              tabelaStr += "<input type='hidden' name='nuRegistrosPesquisa' value='"+numRegistros+"'>"+'\n';
              return tabelaStr;
            }else{
              // An empty page writes only the total count, so nuLinhas and nuColunas are absent.
              tabelaStr += "<input type='hidden' name='nuRegistrosPesquisa' value='"+numRegistros+"'>"+'\n';
              return tabelaStr;
        }
    }catch(Exception e){
      // The stack trace goes to standard output, and only e.toString() is kept in the VslException
      // message.
      e.printStackTrace(System.out);
      throw new VslException(e.toString());
    }

  }

  /**
   * Follows the same flow as getLov for picking several rows. Each row gets a leading checkbox
   * linhaK, the header gets a cbAll box calling checkAll(), and cells are plain text instead of
   * links. Filter boxes stay empty unless friendly is "no".
   */
  public String getLovMultiSelect(Object query
      , Vector params
      , Vector campos
      , String friendly
      , int regsPagina
      , int pagina)throws VslException{

    String tabelaStr = "";
    try{
      this.regsPagina = regsPagina;
      Vector registros;
      try{
        registros = NgcLovs.getInstancia().getLov(query, params, campos);
      }catch(NgcException e){
        throw new VslException(e.toString());
      }

      Vector filtros = (Vector)registros.get(registros.size()-1);
      registros.remove(registros.get(registros.size()-1));
      //Cabeçalhos de filtros
      tabelaStr+="<tr><td></td>\n";
      // The empty leading cell on each filter row lines the filter columns up with the data
      // columns that follow the checkbox column.
      for(int k=0;k<filtros.size();k++)
        tabelaStr+="  <td class='fonteh6'><strong>"+filtros.get(k)+"</strong></td>"+'\n';

      tabelaStr+="</tr>\n";
      //Caixas para inserir filtros
      tabelaStr+="<tr class='clsTrCampoFiltro'><td></td>\n";
      for(int k=0;k<filtros.size();k++)
        tabelaStr += "  <td class='clsTdCampoFiltro'><input type='text' name='filtro"
            +(k+1)+"' "+(friendly.equals("no")?"value='%'":"")+" class='caixatextolivre' onKeyDown='eCaractere(this)' onKeyUp='eCaractere(this)'>"
            +'\n'
            +"<input type='hidden' name='filtroOculto"+(k+1)+"' class='clsTxtCampoFiltro'></td>"+'\n';
      //variável com o número de filtros
            tabelaStr += "  <input type='hidden' name='count_f' value='"+filtros.size()+"'>"+'\n';
      //botão de pesquisa
      if(filtros.size()>0)
         tabelaStr += "<td class='clsTdPesquisa'><input class='submit' type='button' value='Pesquisar' onClick='pesquisa()'></td>";

      tabelaStr+="</tr>\n";

      //coloca as opções de refinamento
      if(friendly.equals("yes")){
        tabelaStr+="<tr class='fonteh6'><td></td>\n";
        for(int k=0;k<filtros.size();k++){
          tabelaStr+="  <td><input type='radio' name='filtroRadio"+(k+1)+"' checked value='inicia'>"+
              "Inicia com"+"</td>"+'\n';
        }
        tabelaStr+="</tr>\n";
        tabelaStr+="<tr class='fonteh6'><td></td>\n";
        for(int k=0;k<filtros.size();k++){
          tabelaStr+="  <td><input type='radio' name='filtroRadio"+(k+1)+"' value='contendo'>"+
              "Contendo"+"</td>"+'\n';
        }
        tabelaStr+="</tr>\n";
        tabelaStr+="<tr class='fonteh6'><td></td>\n";
        for(int k=0;k<filtros.size();k++){
          tabelaStr+="  <td><input type='radio' name='filtroRadio"+(k+1)+"' value='termina'>"+
              "Termina com"+"</td>"+'\n';
        }

        tabelaStr+="</tr>\n</table>\n";

        tabelaStr+= "<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"paginasimples2\">\n\t";
      }

            numRegistros = registros.size();
            //determina o número de regs na página
            int q = registros.size()-(pagina-1)*regsPagina;
            // Same page arithmetic as getLov: the records remaining from offset
            // (pagina-1)*regsPagina, capped at regsPagina.
            q = q>regsPagina?regsPagina:q;
      if(q>0){
        //usa o primeiro registro para obter as colunas
            BtpTabela b = (BtpTabela)registros.elementAt(0);
            Vector colunas = b.getColunas();
        //gera o HTML dos headers
            tabelaStr+="<tr class='barramenufilho'><td class='fonteh3'><input onClick='checkAll()' type='checkbox' name='cbAll'></td>\n";
            for(int k=0;k<colunas.size();k++){
              //apresenta os headers das colunas somente se elas não fazem parte da lista de
              //campos ocultos
              if(Mapeamentos.getCamposOcultos(query).indexOf(","+(k+1)+",")<0)
                tabelaStr += "  <td colspan='2' class='fonteh3'>"+((BtpColuna)colunas.get(k)).getNome()+"</td>"+'\n';
            }
            tabelaStr+="</tr>\n";
            //for que percorre os registros da página
            for(int k=1;k<=q;k++){
              b = (BtpTabela)registros.elementAt((regsPagina * (pagina - 1)) + k - 1);
                //faz altenância entre classes de CSS
                tabelaStr+="<tr class='linhasgrid"+(k%2==0?"2":"")+"'>\n";
                colunas = b.getColunas();

                // linhaK uses the same row number k as the campoK_W fields, so a checked box
                // points to the hidden fields holding that row's values.
                tabelaStr+="  <td><input type='checkbox' name='linha"+k+"'></td>"+'\n';
                //for para preenchimento de uma linha do quadro
                for(int w=0; w<colunas.size(); w++){
                  String valor = escapeAtributo(((BtpColuna)colunas.get(w)).getValor());
                  //apresenta os campos somente se eles não fazem parte da lista de
                  //campos ocultos

                  if(Mapeamentos.getCamposOcultos(query).indexOf(","+(w+1)+",")<0)
                    tabelaStr+="  <td colspan='2'>\n"+valor+"  </td>"+'\n';
                  //coloca o campo escondido
                  tabelaStr+="  <input type='hidden' name='campo"+k+'_'+(w+1)+"' value='"+valor+"'>"+'\n';
                }

                tabelaStr += "</tr>\n";
              }

              // Shows the page count from getNumPaginas, computed with this call's page size.
              tabelaStr += "<tr class='clsTrPagina'>\n  <td class='clsTdPagina' colspan=' 8'>\n"+
                  "    Pagina "+pagina+" de "+getNumPaginas()+
                  "&nbsp;&nbsp;&nbsp;  </td>"+'\n'+"</tr>"+'\n';
              tabelaStr += "<input type='hidden' name='nuLinhas' value='"+q+"'>"+'\n';
              tabelaStr += "<input type='hidden' name='nuColunas' value='"+colunas.size()+"'>"+'\n';
              return tabelaStr;
            }else{
              // Unlike getLov, an empty page writes nuLinhas 0 and no total record count.
              tabelaStr += "<input type='hidden' name='nuLinhas' value='0'>\n";
              return tabelaStr;
        }
    }catch(Exception e){
      e.printStackTrace(System.out);
      throw new VslException(e.toString());
    }

  }
  /**
   * Renders every record without paging or filter markup. For each column, one hidden input holds
   * that column's values from all records joined by '|', so values A and B give "A|B|" with a
   * trailing separator.
   */
  public String getAllRecords(Object query
      , Vector params
      , Vector campos)throws VslException{

    String tabelaStr = "";
    try{
      Vector registros;
      try{
        registros = NgcLovs.getInstancia().getLov(query, params, campos);
      }catch(NgcException e){
        throw new VslException(e.toString());
      }

      // The trailing filter-label Vector is dropped unused.
      registros.remove(registros.get(registros.size()-1));

      // Sets numRegistros but not regsPagina.
      numRegistros = registros.size();
      if(numRegistros>0){
        BtpTabela b = (BtpTabela)registros.elementAt(0);
        Vector colunas = b.getColunas();
        tabelaStr += "<input type='hidden' name='numColunas' value='"+colunas.size()+"'>"+'\n';

        // The outer loop runs over columns and the inner loop over records, so each coluna input
        // holds one column across all records; the column count comes from the first record.
        for(int w=0;w<colunas.size();w++){
          tabelaStr +="<input type='hidden' name='coluna"+(w+1)+"' value='";
          for(int k=1;k<=numRegistros;k++){
              b = (BtpTabela)registros.elementAt(k-1);
              Vector cols = b.getColunas();
              tabelaStr += escapeAtributo(((BtpColuna)cols.get(w)).getValor())+"|";
          }
          tabelaStr +="'>\n";
        }
        // count is a flag: 1 when at least one record exists and 0 otherwise, not the number of
        // records.
        tabelaStr+="<input type='hidden' name='count' value='1'>\n";
      return tabelaStr;
      }else{
          // An empty result still writes numColunas 0, so both fields are present in either case.
          tabelaStr+="<input type='hidden' name='count' value='0'>\n";
          tabelaStr+="<input type='hidden' name='numColunas' value='0'>\n";
          return tabelaStr;
      }
    }catch(Exception e){
      e.printStackTrace(System.out);
      throw new VslException(e.toString());
    }
  }

  /**
   * Replaces &, <, >, double quote and single quote with entities and copies every other character
   * unchanged, so O'Brien & Co becomes O&#39;Brien &amp; Co.
   */
  private static String escapeAtributo(Object valor){
    // String.valueOf turns a null value into the text "null" instead of failing.
    String s = String.valueOf(valor);
    // Starts at the input length; the buffer grows when entities lengthen the text.
    StringBuffer sb = new StringBuffer(s.length());
    for(int i=0;i<s.length();i++){
      char c = s.charAt(i);
      switch(c){
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }
}
