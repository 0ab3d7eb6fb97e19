package bririro

typealias BririRoViewModel = app.bririro.BririRoViewModel
