CREATE TABLE TB_UF (SG_UF CHAR(2) PRIMARY KEY, NM_UF VARCHAR(40));
INSERT INTO TB_UF VALUES ('SP', 'Sao Paulo'), ('RJ', 'Rio de Janeiro'), ('MG', 'Minas Gerais');
CREATE TABLE TB_CIDADE (CD_CIDADE NUMBER(5) PRIMARY KEY, NM_CIDADE VARCHAR(40), SG_UF CHAR(2));
INSERT INTO TB_CIDADE VALUES (1, 'Campinas', 'SP'), (2, 'Sao Paulo', 'SP'), (3, 'Santos', 'SP'),
  (4, 'Rio de Janeiro', 'RJ'), (5, 'Belo Horizonte', 'MG'), (6, 'Vila <Velha>', 'ES');
CREATE TABLE TB_LOGERRO (CD_LOGERRO VARCHAR(20), DS_MSGERRO VARCHAR(4000), DT_ERRO VARCHAR(20), HR_ERRO VARCHAR(20));
CREATE TABLE TB_MENSAGEM (CD_MENSAGEM NUMBER(9) PRIMARY KEY, DS_MENSAGEM VARCHAR(400));
INSERT INTO TB_MENSAGEM VALUES (10, 'Cadastro indisponivel');
CREATE TABLE TB_USUARIO (NM_LOGIN VARCHAR(30) PRIMARY KEY, DS_SENHA VARCHAR(60), FL_ATIVO CHAR(1), CD_PERFIL VARCHAR(20));
INSERT INTO TB_USUARIO VALUES ('ana', 'eB7LUlmj3JBXtTMuV+cmA9a/4Po=', 'S', 'GERENTE'),
  ('bia', 'eB7LUlmj3JBXtTMuV+cmA9a/4Po=', 'N', 'GERENTE'), ('carlos', NULL, 'S', 'OPERADOR');
CREATE TABLE TB_USUARIO_PAPEL (NM_LOGIN VARCHAR(30), NM_PAPEL VARCHAR(30));
INSERT INTO TB_USUARIO_PAPEL VALUES ('ana', 'admin'), ('ana', 'vendas'), ('carlos', 'vendas');
CREATE TABLE TB_PERFIL_FUNCAO (CD_PERFIL VARCHAR(20), CD_FUNCAO VARCHAR(20));
INSERT INTO TB_PERFIL_FUNCAO VALUES ('GERENTE', 'APROVAR'), ('GERENTE', 'CONSULTAR'), ('OPERADOR', 'CONSULTAR');
-- The application schema's own function, here Oracle's TO_CHAR as H2 gives it in Oracle mode.
CREATE ALIAS WIS_TO_CHAR AS $$
String wisToChar(java.sql.Connection c, java.sql.Timestamp d, String f) throws java.sql.SQLException {
  java.sql.PreparedStatement s = c.prepareStatement("SELECT TO_CHAR(?, ?)");
  s.setTimestamp(1, d);
  s.setString(2, f);
  java.sql.ResultSet r = s.executeQuery();
  r.next();
  return r.getString(1);
}
$$;
