/*
 * Listas de valores (LOV): callLov e callLovMultiSelect abrem a pagina lov.jsp que fica ao lado
 * deste script; as demais funcoes sao usadas pela propria pagina para filtrar, paginar e devolver
 * a linha escolhida aos campos do primeiro formulario da janela que a abriu.
 */
var senaPaginaLov = (document.currentScript ? document.currentScript.src : 'lov.js').replace(/lov\.js(\?.*)?$/, 'lov.jsp');

function abreLov(multi, nomeLov, maps, params, propriedades, friendly, numRegistros, onSelect, filtroInicial) {
  // os parametros chegam como "v1,v2,": a virgula final nao abre outro parametro
  var lista = String(params == null ? '' : params).split(',');
  if (lista[lista.length - 1] == '') lista.pop();
  var url = senaPaginaLov + '?multi=' + multi + '&nomeLov=' + encodeURIComponent(nomeLov) + '&count_p=' + lista.length;
  for (var k = 0; k < lista.length; k++) url += '&p' + (k + 1) + '=' + encodeURIComponent(lista[k]);
  url += '&friendly=' + encodeURIComponent(friendly) + '&numRegistros=' + encodeURIComponent(numRegistros)
    + '&filtroInicial=' + encodeURIComponent(filtroInicial == null ? '' : filtroInicial)
    + '&maps=' + encodeURIComponent(maps) + '&onSelect=' + encodeURIComponent(onSelect == null ? '' : onSelect);
  window.open(url, 'lov', propriedades);
}

function callLov(nomeLov, maps, params, propriedades, friendly, numRegistros, onSelect, filtroInicial) {
  abreLov('N', nomeLov, maps, params, propriedades, friendly, numRegistros, onSelect, filtroInicial);
}

function callLovMultiSelect(nomeLov, maps, params, propriedades, friendly, numRegistros, onSelect) {
  abreLov('S', nomeLov, maps, params, propriedades, friendly, numRegistros, onSelect, '');
}

// Copia cada filtroK para filtroOcultoK com a opcao escolhida (inicia, contendo, termina).
function aplicaFiltros() {
  var f = document.forms[0];
  for (var k = 1; k <= parseInt(f.count_f.value, 10); k++) {
    var texto = f['filtro' + k].value, opcoes = f['filtroRadio' + k], modo = '';
    for (var r = 0; opcoes && r < opcoes.length; r++) if (opcoes[r].checked) modo = opcoes[r].value;
    f['filtroOculto' + k].value = modo == 'inicia' ? texto + '%' : modo == 'contendo' ? '%' + texto + '%'
      : modo == 'termina' ? '%' + texto : texto;
  }
}

function irParaPagina(numPagina) {
  aplicaFiltros();
  document.forms[0].numPagina.value = numPagina;
  document.forms[0].submit();
}

function pesquisa() {
  irParaPagina(1);
}

// O texto do filtro fica com letras, digitos, espacos e %.
function eCaractere(campo) {
  var limpo = campo.value.replace(/[^0-9A-Za-z\u00C0-\u00FF %]/g, '');
  if (limpo != campo.value) campo.value = limpo;
}

// Para cada par dos maps (campo da janela que abriu, numero da coluna) grava o valor da coluna.
function preencheOpener(valorDaColuna) {
  var f = document.forms[0], pares = f.maps.value.split(','), alvo = window.opener.document.forms[0];
  for (var k = 0; k + 1 < pares.length; k += 2)
    if (alvo.elements[pares[k]]) alvo.elements[pares[k]].value = valorDaColuna(pares[k + 1]);
  if (f.onSelect.value != '') window.opener.eval(f.onSelect.value);
  window.close();
}

function setaValores(prefixo) {
  preencheOpener(function (coluna) { return document.forms[0].elements[prefixo + coluna].value; });
}

// Multi-selecao: os valores das linhas marcadas vao juntos, separados por ';'.
function confirmaSelecao() {
  var f = document.forms[0];
  preencheOpener(function (coluna) {
    var valores = [];
    for (var k = 1; k <= parseInt(f.nuLinhas.value, 10); k++)
      if (f['linha' + k].checked) valores.push(f['campo' + k + '_' + coluna].value);
    return valores.join(';');
  });
}

function checkAll() {
  var f = document.forms[0];
  for (var k = 1; k <= parseInt(f.nuLinhas.value, 10); k++) f['linha' + k].checked = f.cbAll.checked;
}
