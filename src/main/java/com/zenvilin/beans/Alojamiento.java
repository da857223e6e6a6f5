/*
 * Holds one lodging's data as nullable wrappers and Strings, with no validation or conversion. The
 * eleven-argument constructor fills everything at once, or the no-argument constructor leaves all
 * fields null for the setters to fill one by one. idProvincia ties the lodging to a province only
 * by numeric id; no province object is kept.
 */
package com.zenvilin.beans;

/**
 * Entidad {@code Alojamiento}.
 */
public class Alojamiento {
	private Long id;
	private Long idProvincia;
	private String nombre;
	private String descripcion;
	private String direccion;
	private String telefono;
	private String categoria;
	/**
	 * tarifas and habitaciones are kept as free text, so nothing here parses or checks them as
	 * numbers.
	 */
	private String tarifas;
	private String habitaciones;
	private String web;
	private String email;
	/**
	 * The lodging list carries no coordinates, so these stay null and the map opens on its
	 * default view.
	 */
	private Double latitud;
	private Double longitud;

	/**
	 * Argument order matches field order. Since ten of the parameters are Strings, swapping two of
	 * them still compiles and silently stores values in the wrong fields.
	 */
	public Alojamiento(Long id, Long idProvincia, String nombre, String descripcion, String direccion,
			String telefono, String categoria, String tarifas, String habitaciones, String web, String email) {
		super();
		this.id = id;
		this.idProvincia = idProvincia;
		this.nombre = nombre;
		this.descripcion = descripcion;
		this.direccion = direccion;
		this.telefono = telefono;
		this.categoria = categoria;
		this.tarifas = tarifas;
		this.habitaciones = habitaciones;
		this.web = web;
		this.email = email;
	}

	public Alojamiento() {
		super();
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getIdProvincia() {
		return idProvincia;
	}

	public void setIdProvincia(Long idProvincia) {
		this.idProvincia = idProvincia;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public String getDireccion() {
		return direccion;
	}

	public void setDireccion(String direccion) {
		this.direccion = direccion;
	}

	public String getTelefono() {
		return telefono;
	}

	public void setTelefono(String telefono) {
		this.telefono = telefono;
	}

	public String getCategoria() {
		return categoria;
	}

	public void setCategoria(String categoria) {
		this.categoria = categoria;
	}

	public String getTarifas() {
		return tarifas;
	}

	public void setTarifas(String tarifas) {
		this.tarifas = tarifas;
	}

	public String getHabitaciones() {
		return habitaciones;
	}

	public void setHabitaciones(String habitaciones) {
		this.habitaciones = habitaciones;
	}

	public String getWeb() {
		return web;
	}

	public void setWeb(String web) {
		this.web = web;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	/**
	 * Both coordinate getters return a Double that callers must check before unboxing to double,
	 * or they get a NullPointerException.
	 */
	public Double getLatitud() {
		return latitud;
	}

	public Double getLongitud() {
		return longitud;
	}
}
