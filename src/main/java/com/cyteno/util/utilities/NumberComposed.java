package com.cyteno.util.utilities;

/**
 * <p>Title: Librarie de Utilitarios </p>
 * <p>Description: Librarie de utilitarios Básicos </p>
 *
 */
public interface  NumberComposed {

    /*
     * Converte o Numero para um formato numerico composto para formatar um possivel valor para Long,
     * sendo que não existem casas decimais ou seja de qualquer forma o filtro do metodo acima será filtrado
     * nesse tipo a mascara padrão é somente ".";
     * A mascara neste tipo significa fatores de 1000 exemplo:
     * R$1.000.000.000,00 sempre terá 3 fatores ( 1000 glhões,  1000 milhões e 1000 reais).
     * Excessões podem ser feitas feitas  a mesma é definida por ":" ou seja.-> 17544:25:45 = 17544 horas, 25 minutos e 45 segundos
     * Neste caso outro formato alternativo seria 17544,25,45 porém não respeitaria a Máscara original.
     *
     * OBS:
     *
     * 1. É possivel substituir os delimitadores tanto de milhar quanto o de parcelas ( ":" ou ",") quando o valor for numerico para
     * a maioria dos outros efeitos eles são tratados como não numericos, exceto o ":" que é tratado como numerico
     * 2. Os separadores de milhares não precisam existir literalmente necessarios em Setters e Getters o importante é que o numero
     * de algarismos não deve ser maior do que demanda a máscara.
     * 3. em Setters e Getters não é necessario uma atenção especial em para usar ou não o separador de milhares ou seja
     * os Macros ffffffff ou fffff.fff ou fff.fff.fff são iguais para os métodos de setters e getters do valor. O que define
     * o tipo de entrada são os Macros aceitos por getMask()
     *
     * @return ( long )
     */
        public   long  toLong();

       /**
         * Define o tipo de letra ou representação visual numerica a qual será usada para expressar o numero,
         * esse deverá ser o mesmo a ser usado em  setNumber(String format, String number)
         * Quando for especificar tipos diferentes ( usando "<LetraPadrão>":"<LetraPadrão>" , eles tem que ser
         * iguais neste caso não importa o caracter delimitador.
         *
         * @return ( String )
         */
       public  String   getNumber();
       /**
         * Essa deverá ser a Mesma Mascara a Ser usada em  setNumber(String format, String number). a matrix
         * universal ( sem subtipos representado será um String "f")  retorna f.f.f.ff
         * Significa que o tipo é "f" e possui "." separadores de milhares, tres fatores e duas casas decimais
         *
         * @return ( String )
         */
    public String   getMask();

    /**
      * Este método permite acesso ao conjunto valor ( sempre em inteiros porem em porcentagens desabilita as casas decimais)
      * como String incluindo as casas decimais.
      *
      * @return ( String )
      */
    public   String  getValue();

}
