package com.lorlanex.android.service.distribution;

public interface IDistributionService {
}
