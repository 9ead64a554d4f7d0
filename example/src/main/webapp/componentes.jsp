<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="sena-tags" prefix="sena" %>
<sena:autentica roles="logado">
<html>
<head><title>Exemplo - componentes</title><script type="text/javascript" src="sena/lov.js"></script></head>
<body>
<form method="post" action="componentes.do"><%= request.getAttribute("componentes") %></form>
</body>
</html>
</sena:autentica>
