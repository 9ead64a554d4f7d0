/*
 * Runs VslCombos.getCombo against the test database. With "SP" as its parameter, the
 * "cidadesPorUf" query yields options ordered by city name, with code "2" marked selected. An
 * unknown UF gives "", and an unknown combo name raises VslException.
 */
package com.cyteno.util.combo;

import static org.junit.jupiter.api.Assertions.*;

import com.cyteno.util.BancoTeste;
import com.cyteno.util.combo.visual.VslCombos;
import com.cyteno.util.visual.VslException;

import java.util.Arrays;
import java.util.Vector;

import org.junit.jupiter.api.Test;

class CombosTest {

  @Test
  void opcoesDaQueryComParametroEOCodigoEnviadoSelecionado() throws Exception {
    BancoTeste.inicia();
    assertEquals("<option value=\"1\">Campinas</option><option value=\"3\">Santos</option>"
        + "<option value=\"2\" selected>Sao Paulo</option>",
        VslCombos.getCombo("cidadesPorUf", new Vector(Arrays.asList("SP")), new Vector(Arrays.asList("2"))));
    assertEquals("", VslCombos.getCombo("cidadesPorUf", new Vector(Arrays.asList("XX")), new Vector()));
    assertThrows(VslException.class, () -> VslCombos.getCombo("naoExiste", null, new Vector()));
  }
}
