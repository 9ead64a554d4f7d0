<%@ page contentType="text/html; charset=UTF-8" isErrorPage="true" import="com.cyteno.util.excecao.ExcecaoUsuario" %>
<html>
<head><title>Exemplo - erro</title></head>
<body>
<h3>Erro</h3>
<p id="mensagem"><%= exception instanceof ExcecaoUsuario ? ((ExcecaoUsuario) exception).getMensUsuario() : String.valueOf(exception) %></p>
<a href="principal.jsp">Voltar</a>
</body>
</html>
