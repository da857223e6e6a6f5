/*
 * Holds a Surfshop's id and nombre as nullable values. SurfshopHandler builds it empty and sets
 * each field from its XML element.
 */
package com.zenvilin.beans;

/**
 * Entidad {@code Surfshop}.
 */
public class Surfshop {
	private Long id;
	private String nombre;

	public Surfshop(Long id, String nombre) {
		super();
		this.id = id;
		this.nombre = nombre;
	}

	public Surfshop() {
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
