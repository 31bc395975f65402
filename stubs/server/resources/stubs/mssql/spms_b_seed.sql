-- Stand-in for Microsoft SQL Server: seed rows of site database spms_b (site S02, 김해 2공장);
-- fewer programs than spms_a, so a site switch changes the menu.

insert into syusr01t values
    ('kim',        N'김철수', 'S02', '', 'Y'),
    ('lee',        N'이영희', 'S02', '', 'Y'),
    ('park',       N'박민수', 'S02', '', 'Y'),
    ('admin_user', N'관리자', 'S02', '', 'Y');

insert into bicod01t values
    ('003', '01', N'설비고장', '1', 1),
    ('003', '02', N'자재요청', '1', 2),
    ('003', '03', N'안전점검', '1', 3),
    ('110', '2001', N'정수진', '1', 1),
    ('110', '2002', N'한동욱', '1', 2),
    ('110', '2003', N'오세라', '1', 3),
    ('350', '10', N'절단', '1', 1),
    ('350', '20', N'가공', '1', 2),
    ('350', '50', N'도장', '1', 3),
    ('351', '1', N'설계', '1', 1),
    ('351', '2', N'제작', '1', 2),
    ('351', '3', N'검사', '1', 3);

insert into sycfg01t values ('TEMPER_CNT', N'온도컨트롤러 개수', 8, null);

insert into sypgm01t values
    ('m_pmmu100', N'작업실적등록', '1', '2', 10, 'Y'),
    ('m_pmmu200', N'작업일지등록', '1', '2', 20, 'Y'),
    ('m_pmmr900', N'제작공정현황', '1', '2', 30, 'Y');

insert into syaut01t values
    ('kim', 'm_pmmu100', '01'), ('kim', 'm_pmmr900', '01'),
    ('lee', 'm_pmmu100', '01'), ('lee', 'm_pmmu200', '02'), ('lee', 'm_pmmr900', '01'),
    ('admin_user', 'm_pmmu100', '02'), ('admin_user', 'm_pmmu200', '02'), ('admin_user', 'm_pmmr900', '02');

insert into bicst01t values
    ('C101', N'부산조선(주)'),
    ('C102', N'경남플랜트');

insert into pmpjt01t values
    ('P2405', N'선박 블록 지그 제작', 'S02', 'C101', '1'),
    ('P2406', N'배관 서포트 제작',    'S02', 'C102', '1');

insert into pmpjt02t values
    ('P2405', 'IT-5001', N'블록 고정 지그', '50', 'SM490', '25', N'용접구조용강'),
    ('P2406', 'IT-6001', N'배관 서포트',    '10', 'SS400', '9',  N'일반구조용강');

insert into pmprc01t values
    ('PR10', N'설계', '1', 10, 'Y'),
    ('PR20', N'제관', '2', 20, 'Y'),
    ('PR30', N'도장', '2', 30, 'Y'),
    ('PR50', N'검사', '3', 50, 'Y');

insert into pmwrk01t (brncd, pjtcd, itemcd, opercd, prccd, wrkstartdt, wrkenddt, remark, reguser, regpgm) values
    ('S02', 'P2405', 'IT-5001', '50', 'PR10', '20240301', '', N'설계 검토 중', 'lee', 'm_pmmu100');

insert into pmwcd01t values
    ('S02', 'm_pmmu200', 'W01', N'제관작업', 1, 'Y'),
    ('S02', 'm_pmmu200', 'W02', N'도장작업', 2, 'Y'),
    ('S02', 'm_pmmu200', 'W03', N'설비점검', 3, 'Y');
