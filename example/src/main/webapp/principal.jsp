<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="sena-tags" prefix="sena" %>
<sena:autentica roles="logado">
<html>
<head><title>Exemplo</title><script type="text/javascript" src="sena/lov.js"></script></head>
<body>
<h3>Componentes</h3>
<form method="post" action="componentes.do">
  <p>Nome <input type="text" name="nome"></p>
  <p>Cidade de SP
    <sena:input tipo="select" nome="cidade" query="cidadesPorUf" classe="campo"><sena:inputParametro escopo="CONSTANT" valor="SP"/><option value="">-- selecione --</option></sena:input></p>
  <p>UFs <input type="text" name="ufs" value="SP;RJ">
    C&oacute;digo <input type="text" name="codCidade" size="5">
    Cidade <input type="text" name="nomeCidade">
    <sena:lov nomeLov="lovCidades" propriedades="width=500,height=450" friendly="yes" numRegistros="3"><sena:lovValor item="codCidade" campo="1"/><sena:lovValor item="nomeCidade" campo="2"/><sena:lovParametro script="yes" valor="document.forms[0].ufs.value"/><input type="button" name="btLov" value="Buscar cidade"></sena:lov></p>
  <p>Sexo <select name="sexo"><option value="M">Masculino</option><option value="F">Feminino</option></select>
    Tipo <input type="radio" name="tipo" value="PF" checked>F&iacute;sica <input type="radio" name="tipo" value="PJ">Jur&iacute;dica
    <input type="checkbox" name="aceite" value="S"> Aceito</p>
  <input type="submit" value="Enviar">
</form>
</body>
</html>
</sena:autentica>
