package bririro

typealias LeadersViewModel = app.bririro.LeadersViewModel
