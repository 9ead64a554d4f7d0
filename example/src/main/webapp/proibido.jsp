<%@ page contentType="text/html; charset=UTF-8" %>
<html>
<head><title>Exemplo - acesso negado</title></head>
<body>
<h3>Acesso negado</h3>
<p>Usu&aacute;rio ou senha inv&aacute;lidos, ou sem permiss&atilde;o para esta p&aacute;gina.</p>
<a href="index.jsp">Entrar</a>
</body>
</html>
