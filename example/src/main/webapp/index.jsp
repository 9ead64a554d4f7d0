<%@ page contentType="text/html; charset=UTF-8" %>
<html>
<head><title>Exemplo - entrar</title></head>
<body>
<h3>Entrar</h3>
<form method="post" action="principal.jsp">
  <p>Usu&aacute;rio <input type="text" name="usuario"></p>
  <p>Senha <input type="password" name="senha"></p>
  <input type="submit" value="Entrar">
</form>
</body>
</html>
