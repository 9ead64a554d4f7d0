import com.cyteno.util.db.PoolConexoes;

/****************************************
 * Esta classe contem apenas os imports
 * necessarios para criacao do pacote
 *
 */

public class TestaPacoteSena {

  public TestaPacoteSena() {

    try {
	PoolConexoes conn =  PoolConexoes.getInstancia();
	conn.getRecurso();
    }
    catch (Exception e) {
    }
  }
}
