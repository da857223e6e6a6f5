/*
 * Holds one Pueblo record: identity and typeid, descriptive and contact text, a patron field, five
 * numbered distancia slots, three moverte slots, five images plus a thumbnail, and coordinates.
 * Values are stored as given through the twenty-six-argument constructor in field order or through
 * setters after the no-argument constructor. The one exception is distancia5, which has only a
 * getter, so only the constructor can set it.
 */
package com.zenvilin.beans;

/**
 * Entidad {@code Pueblo}.
 */
public class Pueblo {
	private Long id;
	private Integer typeid;
	private String nombre;
	private String descripcion;
	private String web;
	/**
	 * web and web2 are two independent address slots; neither is derived from or checked against
	 * the other.
	 */
	private String web2;
	private String email;
	private String direccion;
	private String telefono;
	/**
	 * patron is plain text like the contact fields; nothing here interprets it.
	 */
	private String patron;
	/**
	 * distancia1 to distancia5 are kept as text rather than numbers, so no unit or numeric parsing
	 * happens here, and each slot may be null on its own.
	 */
	private String distancia1;
	private String distancia2;
	private String distancia3;
	private String distancia4;
	private String distancia5;
	/**
	 * moverte1 to moverte3 are three independent text slots with no required fill order.
	 */
	private String moverte1;
	private String moverte2;
	private String moverte3;
	private String imagen1;
	private String imagen2;
	private String imagen3;
	private String imagen4;
	private String imagen5;
	private String thumbimagen;
	/**
	 * latitud and longitud are nullable Doubles, so callers must check them before unboxing.
	 */
	private Double latitud;
	private Double longitud;

	/**
	 * There are twenty-two consecutive String parameters between typeid and latitud. Swapping any
	 * two still compiles, so callers must follow the field order exactly.
	 */
	public Pueblo(Long id, Integer typeid, String nombre, String descripcion, String web, String web2,
			String email, String direccion, String telefono, String patron, String distancia1,
			String distancia2, String distancia3, String distancia4, String distancia5, String moverte1,
			String moverte2, String moverte3, String imagen1, String imagen2, String imagen3, String imagen4,
			String imagen5, String thumbimagen, Double latitud, Double longitud) {
		super();
		this.id = id;
		this.typeid = typeid;
		this.nombre = nombre;
		this.descripcion = descripcion;
		this.web = web;
		this.web2 = web2;
		this.email = email;
		this.direccion = direccion;
		this.telefono = telefono;
		this.patron = patron;
		this.distancia1 = distancia1;
		this.distancia2 = distancia2;
		this.distancia3 = distancia3;
		this.distancia4 = distancia4;
		this.distancia5 = distancia5;
		this.moverte1 = moverte1;
		this.moverte2 = moverte2;
		this.moverte3 = moverte3;
		this.imagen1 = imagen1;
		this.imagen2 = imagen2;
		this.imagen3 = imagen3;
		this.imagen4 = imagen4;
		this.imagen5 = imagen5;
		this.thumbimagen = thumbimagen;
		this.latitud = latitud;
		this.longitud = longitud;
	}

	/**
	 * Every field starts null here. Because distancia5 has no setter, an object built this way
	 * always returns null from getDistancia5.
	 */
	public Pueblo() {
		super();
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Integer getTypeid() {
		return typeid;
	}

	public void setTypeid(Integer typeid) {
		this.typeid = typeid;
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

	public String getWeb() {
		return web;
	}

	public void setWeb(String web) {
		this.web = web;
	}

	public String getWeb2() {
		return web2;
	}

	public void setWeb2(String web2) {
		this.web2 = web2;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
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

	public String getPatron() {
		return patron;
	}

	public void setPatron(String patron) {
		this.patron = patron;
	}

	public String getDistancia1() {
		return distancia1;
	}

	public void setDistancia1(String distancia1) {
		this.distancia1 = distancia1;
	}

	public String getDistancia2() {
		return distancia2;
	}

	public void setDistancia2(String distancia2) {
		this.distancia2 = distancia2;
	}

	public String getDistancia3() {
		return distancia3;
	}

	public void setDistancia3(String distancia3) {
		this.distancia3 = distancia3;
	}

	public String getDistancia4() {
		return distancia4;
	}

	public void setDistancia4(String distancia4) {
		this.distancia4 = distancia4;
	}

	public String getDistancia5() {
		return distancia5;
	}

	public String getMoverte1() {
		return moverte1;
	}

	public void setMoverte1(String moverte1) {
		this.moverte1 = moverte1;
	}

	public String getMoverte2() {
		return moverte2;
	}

	public void setMoverte2(String moverte2) {
		this.moverte2 = moverte2;
	}

	public String getMoverte3() {
		return moverte3;
	}

	public void setMoverte3(String moverte3) {
		this.moverte3 = moverte3;
	}

	public String getImagen1() {
		return imagen1;
	}

	public void setImagen1(String imagen1) {
		this.imagen1 = imagen1;
	}

	public String getImagen2() {
		return imagen2;
	}

	public void setImagen2(String imagen2) {
		this.imagen2 = imagen2;
	}

	public String getImagen3() {
		return imagen3;
	}

	public void setImagen3(String imagen3) {
		this.imagen3 = imagen3;
	}

	public String getImagen4() {
		return imagen4;
	}

	public void setImagen4(String imagen4) {
		this.imagen4 = imagen4;
	}

	public String getImagen5() {
		return imagen5;
	}

	public void setImagen5(String imagen5) {
		this.imagen5 = imagen5;
	}

	public String getThumbimagen() {
		return thumbimagen;
	}

	public void setThumbimagen(String thumbimagen) {
		this.thumbimagen = thumbimagen;
	}

	public Double getLatitud() {
		return latitud;
	}

	public void setLatitud(Double latitud) {
		this.latitud = latitud;
	}

	public Double getLongitud() {
		return longitud;
	}

	public void setLongitud(Double longitud) {
		this.longitud = longitud;
	}
}
