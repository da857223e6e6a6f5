/*
 * Holds a Tab's id, nombre and int icon. With no setters it is read-only after construction, and
 * the no-argument constructor leaves icon at 0 and the others null.
 */
package com.zenvilin.beans;

/**
 * Entidad {@code Tab}.
 */
public class Tab {
	private Long id;
	private String nombre;
	private int icon;

	public Tab(Long id, String nombre, int icon) {
		super();
		this.id = id;
		this.nombre = nombre;
		this.icon = icon;
	}

	public Tab() {
		super();
	}

	public Long getId() {
		return id;
	}

	public String getNombre() {
		return nombre;
	}

	public int getIcon() {
		return icon;
	}
}
