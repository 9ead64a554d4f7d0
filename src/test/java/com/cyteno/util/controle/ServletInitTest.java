/*
 * Checks that one load of the test sena-config.xml fills the static registries: the named queries
 * in Queries; the LOV query, filter labels and hidden columns in Mapeamentos; the command mapped
 * to "/teste.do" and none for "/outro.do"; and the error page.
 */
package com.cyteno.util.controle;

import static org.junit.jupiter.api.Assertions.*;

import com.cyteno.util.BancoTeste;
import com.cyteno.util.db.conf.Queries;
import com.cyteno.util.lov.Mapeamentos;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class ServletInitTest {

  @Test
  void carregaQueriesLovsComandosEPaginaDeErroDeUmArquivo() throws Exception {
    BancoTeste.inicia();
    assertEquals("SELECT CD_CIDADE, NM_CIDADE FROM TB_CIDADE WHERE SG_UF = ? ORDER BY NM_CIDADE", Queries.getQuery("cidadesPorUf"));
    assertEquals("SELECT SG_UF, NM_UF FROM TB_UF ORDER BY SG_UF", Queries.getQuery("ufs"));
    assertEquals("SELECT CD_CIDADE AS CODIGO, NM_CIDADE AS CIDADE, SG_UF AS UF FROM TB_CIDADE WHERE NM_CIDADE LIKE ? AND SG_UF IN (?) ORDER BY NM_CIDADE",
        Mapeamentos.getQuery("lovCidades"));
    assertEquals(Arrays.asList("Cidade"), Mapeamentos.getFiltros("lovCidades"));
    // Hidden columns are listed between commas; here only column 1 is hidden.
    assertEquals(",1,", Mapeamentos.getCamposOcultos("lovCidades"));
    assertTrue(ServletConfiguracao.getComando("/teste.do") instanceof ComandoTeste);
    assertNull(ServletConfiguracao.getComando("/outro.do"));
    assertEquals("/erro.jsp", ServletConfiguracao.getPaginaErro());
  }
}
