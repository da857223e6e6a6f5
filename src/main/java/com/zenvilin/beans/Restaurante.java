/*
 * Holds a restaurant's numeric id and nombre. RestauranteHandler builds it with the no-argument
 * constructor, which leaves both null, and then fills them through the setters.
 */
package com.zenvilin.beans;

/**
 * Entidad {@code Restaurante}.
 */
public class Restaurante {
	private Long id;
	private String nombre;

	public Restaurante(Long id, String nombre) {
		super();
		this.id = id;
		this.nombre = nombre;
	}

	public Restaurante() {
		super();
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
}
