package com.cyteno.util.visual;

/**
 * Componente base dos campos de formulario: guarda nome, tamanho, label, classe CSS e os estados
 * habilitado e somente leitura. As strings iniciam vazias para que nenhum html mostre "null".
 */
public abstract class Field extends Component {
	public static final int TEXT = 1;
	public static final int HIDDEN = 2;
	public static final int BUTTON = 3;
	public static final int HREF = 4;
	public static final int BARRA = 5;
	public static final int RADIO = 6;
	public static final int CHECKBOX = 7;
	public static final int SELECT = 8;

	private String name = "";
	private String size = "";
	private String label = "";
	private String classe = "";
	private boolean enabled = true;
	private boolean readOnly = false;

	public Field() {
	}

	public Field(String name) {
		this.name = name;
	}

	public Field(String name, String size) {
		this.name = name;
		this.size = size;
	}

	public String getName() {
		return name;
	}

	public String getSize() {
		return size;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getClasse() {
		return classe;
	}

	public void setClasse(String classe) {
		this.classe = classe;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * Como em BeanSelect, devolve true quando o campo nao esta habilitado: os chamadores escrevem DISABLED.
	 */
	public boolean isDisabled() {
		return !enabled;
	}

	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}

	public boolean isReadOnly() {
		return readOnly;
	}
}
