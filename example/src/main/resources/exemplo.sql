-- The example's database; jetty-env.xml runs it once when the server starts.
CREATE TABLE IF NOT EXISTS TB_CIDADE (CD_CIDADE NUMBER(5) PRIMARY KEY, NM_CIDADE VARCHAR(40), SG_UF CHAR(2));
MERGE INTO TB_CIDADE KEY (CD_CIDADE) VALUES (1, 'Campinas', 'SP'), (2, 'Sao Paulo', 'SP'), (3, 'Santos', 'SP'),
  (4, 'Sorocaba', 'SP'), (5, 'Ribeirao Preto', 'SP'), (6, 'Rio de Janeiro', 'RJ'), (7, 'Niteroi', 'RJ'),
  (8, 'Petropolis', 'RJ'), (9, 'Belo Horizonte', 'MG');
CREATE TABLE IF NOT EXISTS TB_LOGERRO (CD_LOGERRO VARCHAR(20), DS_MSGERRO VARCHAR(4000), DT_ERRO VARCHAR(20), HR_ERRO VARCHAR(20));
CREATE TABLE IF NOT EXISTS TB_MENSAGEM (CD_MENSAGEM NUMBER(9) PRIMARY KEY, DS_MENSAGEM VARCHAR(400));
MERGE INTO TB_MENSAGEM KEY (CD_MENSAGEM) VALUES (1, 'Informe o nome.');
CREATE TABLE IF NOT EXISTS TB_USUARIO (NM_LOGIN VARCHAR(30) PRIMARY KEY, DS_SENHA VARCHAR(60), FL_ATIVO CHAR(1), CD_PERFIL VARCHAR(20));
-- ana / segredo (the password is kept as Utilidades.criptoPassword gives it)
MERGE INTO TB_USUARIO KEY (NM_LOGIN) VALUES ('ana', 'eB7LUlmj3JBXtTMuV+cmA9a/4Po=', 'S', 'GERENTE');
CREATE TABLE IF NOT EXISTS TB_USUARIO_PAPEL (NM_LOGIN VARCHAR(30), NM_PAPEL VARCHAR(30), PRIMARY KEY (NM_LOGIN, NM_PAPEL));
MERGE INTO TB_USUARIO_PAPEL KEY (NM_LOGIN, NM_PAPEL) VALUES ('ana', 'admin');
CREATE TABLE IF NOT EXISTS TB_PERFIL_FUNCAO (CD_PERFIL VARCHAR(20), CD_FUNCAO VARCHAR(20), PRIMARY KEY (CD_PERFIL, CD_FUNCAO));
MERGE INTO TB_PERFIL_FUNCAO KEY (CD_PERFIL, CD_FUNCAO) VALUES ('GERENTE', 'CONSULTAR');
-- The application schema's own function, here Oracle's TO_CHAR as H2 gives it in Oracle mode.
CREATE ALIAS IF NOT EXISTS WIS_TO_CHAR AS $$
String wisToChar(java.sql.Connection c, java.sql.Timestamp d, String f) throws java.sql.SQLException {
  java.sql.PreparedStatement s = c.prepareStatement("SELECT TO_CHAR(?, ?)");
  s.setTimestamp(1, d);
  s.setString(2, f);
  java.sql.ResultSet r = s.executeQuery();
  r.next();
  return r.getString(1);
}
$$;
