package com.valnedor.sg.channel8news.domain.model.weather

/**
 * The "PSI" block of a weather detail; nothing reads its fields yet.
 */
class PSI
